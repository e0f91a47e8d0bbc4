package app.listener;

import com.velnoto.android.kjzl.logic.model.bean.FamilyMember;

/**
 * Membership changes keyed by list position, plus a request to reload the whole list.
 */
public interface FamilyMemberCallback {
    void onMemberAdded(int position, FamilyMember member);

    void onMemberRemoved(int position);

    void onMemberUpdated(int position, FamilyMember member);

    void onRefreshList();
}
