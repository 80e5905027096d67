/*
 * Holds the views and settings of one alert dialog. The constructor reads layout ids and the title
 * flag from the theme's alertDialogStyle, aims a kind 0 ClickDispatcher at itself, and keeps the
 * dialog in a DialogRef through a weak reference, so a click reaches the dialog as message 1 sent
 * through dialogReference. The two static helpers work on views alone: one sets scroll indicators
 * by scroll position, the other picks one of two views, inflating a ViewStub first.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.n.cropimage.R;

import res.Styleables;

import java.lang.ref.WeakReference;

public final class AlertController {
    public Button basic;
    public final int buttonPanelLayoutId;
    public int checkedItem;
    public int checkedPosition;
    public final ClickDispatcher clickHandler;
    public final Context context;
    public View customView;
    public final int customViewLayoutId;
    public final DialogHost dialog;
    public final DialogRef dialogReference;
    public ListAdapter listAdapter;
    public AlertController$RecycleListView listView;
    public final int listViewLayoutId;
    public Button basic_copy;
    public Button basic_copy_side;
    public ImageView iconView;
    public TextView messageView;
    public Drawable icon;
    public final int layoutId;
    public TextView titleView;
    public NestedScrollView scrollView;
    public CharSequence title;
    public final boolean displayTitle;
    public final Window window;

    public AlertController(Context context, DialogHost dialog, Window window) {
        this.checkedItem = 0;
        // checkedPosition starts at -1, below any list position, while checkedItem starts at the
        // first item, 0.
        this.checkedPosition = -1;
        this.clickHandler = new ClickDispatcher(0, this);

        this.context = context;
        this.dialog = dialog;
        this.window = window;

        DialogRef dialogReference = new DialogRef();
        dialogReference.reference = new WeakReference<>(dialog);
        this.dialogReference = dialogReference;

        // With a null attribute set, every value comes from the style named by the theme's
        // alertDialogStyle, and a missing resource id reads as 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.layoutId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.buttonPanelLayoutId = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.customViewLayoutId = obtainStyledAttributes.getResourceId(7, 0);
        this.listViewLayoutId = obtainStyledAttributes.getResourceId(3, 0);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        this.displayTitle = obtainStyledAttributes.getBoolean(6, true);
        // A TypedArray must not be read after recycle, so every value is copied into fields first.
        obtainStyledAttributes.recycle();
        // Window features have to be requested before content is set, which is why this runs in
        // the constructor.
        dialog.getDelegate().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * An indicator shows only while the view can still scroll that way: up for direction -1, down
     * for 1. INVISIBLE keeps its layout space. Null indicators are skipped, but view itself must
     * not be null.
     */
    public static void updateScrollIndicators(View view, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(!view.canScrollVertically(1) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * When viewToReplace is non-null, viewToInsert is only detached from its parent and
     * viewToReplace is the result; otherwise viewToInsert is. A ViewStub result is inflated first,
     * which swaps the stub out of its parent and returns the new view. Both null gives null, and a
     * result that is not a ViewGroup throws ClassCastException.
     */
    public static ViewGroup replaceViewInParent(View viewToReplace, View viewToInsert) {
        if (viewToReplace != null) {
            if (viewToInsert != null) {
                ViewParent parent = viewToInsert.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(viewToInsert);
                }
            }
            if (viewToReplace instanceof ViewStub) {
                viewToReplace = ((ViewStub) viewToReplace).inflate();
            }
            return (ViewGroup) viewToReplace;
        }
        if (viewToInsert instanceof ViewStub) {
            viewToInsert = ((ViewStub) viewToInsert).inflate();
        }
        return (ViewGroup) viewToInsert;
    }
}
