// Stand-in for Huawei hmf tasks, written for this project.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
