package res;

import com.velnoto.android.kjzl.R;

/**
 * The attributes IosColumnAudioView reads, in the index order it reads them (declared in that order
 * in res/values/attrs.xml).
 */
public final class IosColumnAudioStyleable {
    /**
     * This is the generated array itself, not a copy. Index it with the matching
     * R.styleable.IosColumnAudioView_* constants.
     */
    public static final int[] ATTRS = R.styleable.IosColumnAudioView;
}
