/*
 * Reports changes to a family member list by position: add and update carry the FamilyUser,
 * removal carries only the position, and a full refresh carries neither.
 */
package app.listener;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

public interface FamilyMemberCallback {
    void onMemberAdded(int position, FamilyUser member);

    void onMemberRemoved(int position);

    void onMemberUpdated(int position, FamilyUser member);

    void onRefreshList();
}
