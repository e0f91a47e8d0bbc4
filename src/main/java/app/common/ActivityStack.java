/*
 * Process-wide registry of open activities: screens add and remove themselves, and callers can
 * finish every registered screen at once or all but the two login screens. The single instance is
 * created lazily with double-checked locking on the volatile field.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类
 */
public class ActivityStack {
    public final List<Activity> activities = new ArrayList<>();
    public static volatile ActivityStack instance;

    public ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Skips screens already finishing, then empties the list so no finished activity stays
     * referenced.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    //除了登录页面，其它页面finish
    public void finishAllExceptLogin() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                // Activity.toString() defaults to the class name plus a hash, so the test below
                // matches by class name; unlike finishAll, the list is not cleared here.
                String className = activity.toString().trim();
                if (!className.contains("LoginTitleActivity") && !className.contains("LoginPageActivity")) {//登录两个页面
                    activity.finish();
                }
            }
        }
    }
}
