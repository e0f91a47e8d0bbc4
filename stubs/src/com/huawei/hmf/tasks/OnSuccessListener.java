// Stand-in for Huawei hmf tasks, written for this project.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
