/*
 * Mutable holder for one boolean. It has only the default constructor, so the flag reads false
 * until the setter is called.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class ExperienceImmediatelyEb {

    private boolean isExperienceImmediately;

    public boolean isExperienceImmediately() {
        return isExperienceImmediately;
    }

    public void setExperienceImmediately(boolean experienceImmediately) {
        isExperienceImmediately = experienceImmediately;
    }
}
