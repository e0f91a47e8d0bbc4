/*
 * Parcelable layout values for one item: weight, order, size, margins, padding, size limits,
 * offset and line/index placement. It also has setters for the measured main and cross sizes.
 */
package layout;

import android.os.Parcelable;

public interface ItemLayout extends Parcelable {

    float getWeight();

    int getOrder();

    int getWidth();

    int getHeight();

    int getMarginStart();

    int getMarginEnd();

    int getPaddingTop();

    int getPaddingBottom();

    float getMinSize();

    float getMaxSize();

    int getStartOffset();

    int getLineIndex();

    int getFirstIndex();

    int getLastIndex();

    int getPosition();

    boolean isWrapBefore();

    void setCrossSize(int crossSize);

    void setMainSize(int mainSize);

}
