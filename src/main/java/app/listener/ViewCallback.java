/*
 * Gesture callbacks for a view. Clicks and swipes carry int coordinates. Drag and move carry a
 * text or label, a size and a float position. The four directional area events carry only the
 * view.
 */
package app.listener;

import android.view.View;

public interface ViewCallback {
    void onClosePage(View view);

    void onDrag(View view, String text, int index, String label, int width, int height, float x, float y);

    void onItemClick(View view, int x, int y);

    void onItemLongClick(View view, String text);

    void onItemMoved(View view, int index, String label, int width, int height, float x, float y);

    void onItemSwipe(View view, int x, int y);

    void onLeidaNewAreaDown(View view);

    void onLeidaNewAreaLeft(View view);

    void onLeidaNewAreaRight(View view);

    void onLeidaNewAreaUp(View view);
}
