/*
 * Shows one paired device row with its name and a status line, and opens IgnoreThisDeviceActivity
 * when the row is tapped. bind stores the identifiers and battery value that the tap copies into
 * intent extras, so it should run before the row can be tapped; only the name is displayed.
 * updateStatus and setRunStatus recolor the status line and the name according to the online
 * state. The context is held weakly, cleared together with the click listener on detach, and
 * recreated on attach.
 */
package device.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.activity.IgnoreThisDeviceActivity;

import java.lang.ref.WeakReference;

public class PairedDeviceView extends LinearLayout {

    // 使用弱引用避免内存泄漏
    public WeakReference<Context> contextRef;
    public TextView pairNameView;
    public TextView statusView;
    public LinearLayout rootLayout;
    /**
     * Set by bind and read only by startIgnoreActivity, which passes them on as extras.
     */
    public String pairName;
    public String deviceSn;
    public String pairSn;
    public float batteryPower;
    public String deviceId;

    public PairedDeviceView(Context context) {
        super(context);
        initViews(context);
    }

    public static class WeakClickListener implements OnClickListener {
        public final WeakReference<PairedDeviceView> outerRef;

        /**
         * Only action 1 is handled; any other value makes a click do nothing.
         */
        public int action = 0;

        public WeakClickListener(PairedDeviceView outer,int action) {
            this.outerRef = new WeakReference<>(outer);
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            PairedDeviceView outer = outerRef.get();
            if (outer == null) {
                return;
            }
            if (action == 1) {
                handleRootClick(outer);
            }

        }
    }

    public static void handleRootClick(PairedDeviceView outerInstance) {
        outerInstance.startIgnoreActivity();
    }

    // 获取安全上下文
    private Context getSafeContext() {
        // Returns null after release clears the reference, and startIgnoreActivity then does
        // nothing.
        return contextRef != null ? contextRef.get() : null;
    }

    public final void startIgnoreActivity() {
        // 在使用context的地方使用弱引用
        Context safeContext = getSafeContext();
        if (safeContext != null) {
            Intent intent = new Intent(contextRef.get(), IgnoreThisDeviceActivity.class);
            intent.putExtra("pairName", pairName);
            intent.putExtra("deviceSn",deviceSn);
            intent.putExtra("pairSn",pairSn);
            intent.putExtra("batteryPower",batteryPower);
            intent.putExtra("id",deviceId);
            // The device model extra is always ChildDeviceType.TS0601's model, whatever was passed
            // to bind.
            intent.putExtra("deviceModel", ChildDeviceType.TS0601.getDeviceModel());
            safeContext.startActivity(intent);
        }
    }

    public final void initViews(Context context) {
        contextRef = new WeakReference<>(context);
        // attachToRoot true makes the layout's views children of this row, so findViewById can
        // search them here.
        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_yan_gan, this, true);
        pairNameView = findViewById(R.id.tv_pair_name);
        statusView = findViewById(R.id.tv_device_switch);
        rootLayout = findViewById(R.id.layout_root);

        rootLayout.setOnClickListener(new WeakClickListener(this, 1));
    }

    /**
     * After this runs, clicks no longer respond until the view is attached again.
     */
    public void release() {
        contextRef.clear();
        rootLayout.setOnClickListener(null);
    }

    /**
     * Note the parameter order: pairSn comes before sn, and sn is stored as deviceSn.
     */
    public void bind(String name, String pairSn,String sn,float batteryPower, String id) {
        this.pairName = name;
        this.deviceSn = sn;
        this.pairSn = pairSn;
        this.batteryPower = batteryPower;
        this.deviceId = id;
        pairNameView.setText(name);
    }

    public void updateStatus(int runStatus, int smokeStatus) {
        // Only smokeStatus 1 changes the text; otherwise the status text and its color are left as
        // they were.
        if (smokeStatus == 1) {
            statusView.setText(R.string.status_smoke_detected);
            statusView.setTextColor(Color.parseColor("#ec1c24"));
        }
        // Runs after the smoke branch, so an offline row shows the smoke text in the offline color
        // rather than the alert color.
        if (runStatus == 0) {
            statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_device_item_offLine));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contextRef = new WeakReference<>(getContext());
        // Restores the listener that release removed on detach.
        rootLayout.setOnClickListener(new WeakClickListener(this, 1));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release runs on every detach; onAttachedToWindow restores the context and root click.
        release();
    }

    public void setRunStatus(int runStatus){
        // A value of 1 is online; any other value uses the offline color.
        if (runStatus == 1){
            pairNameView.setTextColor(getResources().getColor(R.color.color_device_item_onLine,null));
        }else {
            pairNameView.setTextColor(getResources().getColor(R.color.color_device_item_offLine,null));
        }
    }
}
