/*
 * Robolectric tests for dialog and widget pieces. Each test builds its piece on a themed context,
 * drives it the way the framework would, then checks the visible outcome. Where the effect is
 * posted rather than immediate, the test idles the main looper first. The shared context uses
 * AppTheme, which the alert and decor tests rely on for their theme attributes. Binding is a
 * minimal ReceiverBinding subclass, used through both of its constructors by the two binding
 * tests.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentOperation;

import actionbar.ExpandedMenuPresenter;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.n.cropimage.R;
import menu.MenuItemEntry;
import token.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogPartsTest {
    /**
     * AppTheme supplies the alert style. The first test contrasts it with plain Theme_Material,
     * under which layoutId is 0.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A binding as a dialog's caller subclasses it: it counts the broadcasts it receives. */
    static class Binding extends ReceiverBinding {
        /**
         * Not final, so the registration test can swap in null and then an empty filter.
         */
        IntentFilter filter;
        int received;

        Binding(DialogDelegate owner, IntentFilter filter) {
            super(owner);
            this.filter = filter;
        }

        /**
         * This form leaves filter null, so it serves only the matchesState and detach checks.
         */
        Binding(FragmentOperation operation, Token token) {
            super(operation, token);
        }

        @Override
        public int getActionCount() {
            // An empty IntentFilter counts 0 actions; the end of the registration test expects no
            // receiver to be made in that case.
            return filter.countActions();
        }

        @Override
        public IntentFilter getFilter() {
            return filter;
        }

        @Override
        public void onReceived() {
            // Counts deliveries, so if a double registration delivered twice, the count would read
            // 2.
            received++;
        }
    }

    @Test
    public void alertControllerReadsTheThemesAlertStyleAndAsksForNoTitle() {
        DialogHost dialog = new DialogHost(context);
        AlertController alert = new AlertController(context, dialog, dialog.getWindow());
        // layoutId comes from the theme's alert style. displayTitle being false goes with the
        // window having requested FEATURE_NO_TITLE.
        assertEquals(R.layout.alert_dialog, alert.layoutId);
        assertFalse(alert.displayTitle);
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        Context plain = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material);
        // A null window is accepted when the theme has no alert style, and then the title is
        // displayed.
        AlertController unstyled = new AlertController(plain, new DialogHost(plain), null);
        assertEquals(0, unstyled.layoutId);
        assertTrue(unstyled.displayTitle);
    }

    @Test
    public void scrollIndicatorsShowWhereTheViewCanScroll() {
        boolean[] atTop = {true};
        View scroll = new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                // Always scrollable downward, and upward only once atTop is false. The first call
                // should therefore hide the top indicator and show the bottom one.
                return direction > 0 || !atTop[0];
            }
        };
        View top = new View(context);
        View bottom = new View(context);
        AlertController.updateScrollIndicators(scroll, top, bottom);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        atTop[0] = false;
        // A null bottom indicator is passed to check that it is tolerated while the top one still
        // updates.
        AlertController.updateScrollIndicators(scroll, top, null);
        assertEquals(View.VISIBLE, top.getVisibility());
    }

    @Test
    public void replaceViewInParentDetachesTheInsertAndInflatesStubs() {
        FrameLayout parent = new FrameLayout(context);
        View insert = new FrameLayout(context);
        parent.addView(insert);
        ViewGroup replace = new LinearLayout(context);
        // A non-null replacement is returned as it is, and the insert view is detached from its
        // parent.
        assertSame(replace, AlertController.replaceViewInParent(replace, insert));
        assertNull(insert.getParent());

        ViewStub stub = new ViewStub(context, R.layout.alert_dialog);
        parent.addView(stub);
        // With no replacement, a ViewStub is inflated in place; the inflated LinearLayout ends up
        // in the stub's parent.
        ViewGroup inflated = AlertController.replaceViewInParent(null, stub);
        assertTrue(inflated instanceof LinearLayout);
        assertSame(parent, inflated.getParent());
        // When both arguments are null the result is null and nothing throws.
        assertNull(AlertController.replaceViewInParent(null, null));
    }

    @Test
    public void alertButtonClickDismissesTheDialog() {
        DialogHost dialog = new DialogHost(context);
        AlertController alert = new AlertController(context, dialog, dialog.getWindow());
        dialog.show();
        Button button = new Button(context);
        button.setOnClickListener(alert.clickHandler);
        button.performClick();
        // Dismissal is posted, so the looper must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toolbarCollapseButtonCollapsesTheExpandedView() {
        Toolbar toolbar = new Toolbar(context);
        // Neither this click, with no presenter, nor the next, with no expanded item, may throw.
        toolbar.collapseButton.performClick();
        toolbar.expandedMenuPresenter = new ExpandedMenuPresenter();
        toolbar.collapseButton.performClick();
        View actionView = new View(context);
        toolbar.expandedMenuPresenter.expandedItem = new MenuItemEntry(toolbar.expandedMenuPresenter, actionView);
        toolbar.collapseButton.performClick();
        // Collapsing hides the action view and clears expandedItem.
        assertEquals(View.GONE, actionView.getVisibility());
        assertNull(toolbar.expandedMenuPresenter.expandedItem);
    }

    @Test
    public void datePickerToggleSwitchesTheInputMode() {
        // The picker starts in input mode 1, and each toggle click swaps between 1 and 2.
        MaterialDatePicker picker = new MaterialDatePicker(context, 1);
        picker.toggle.performClick();
        assertEquals(2, picker.inputMode);
        picker.toggle.performClick();
        assertEquals(1, picker.inputMode);
        // A mode other than 1 or 2 is left unchanged by the toggle, as the following assert shows.
        picker.setInputMode(3);
        picker.toggle.performClick();
        assertEquals(3, picker.inputMode);
    }

    @Test
    public void decorLayoutGivesKeysToTheDelegateAndClosesThePanelOnTouchOutside() {
        DialogDelegate delegate = new DialogHost(context).getDelegate();
        DecorLayout decor = new DecorLayout(delegate, new ContextThemeWrapper(context, R.style.AppTheme));
        // The 100x100 layout gives the bounds that the touch checks below compare against.
        decor.layout(0, 0, 100, 100);
        delegate.getPanel(0).isOpen = true;
        // A non-back key is not consumed. Back with a panel open is consumed and closes the panel.
        assertFalse(decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(delegate.getPanel(0).isOpen);

        delegate.getPanel(0).isOpen = true;
        // A touch at x 104, 4 px past the right edge, is not intercepted and leaves the panel
        // open. One at y -6, above the top, is intercepted and closes it.
        assertFalse(decor.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 104, 50, 0)));
        assertTrue(delegate.getPanel(0).isOpen);
        assertTrue(decor.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, -6, 0)));
        assertFalse(delegate.getPanel(0).isOpen);

        // The resource resolves through the decor's themed context to a state list.
        decor.setBackgroundResource(R.drawable.button_background);
        assertTrue(decor.getBackground() instanceof StateListDrawable);
    }

    @Test
    public void registeredBindingReceivesItsBroadcastsUntilUnregistered() {
        DialogDelegate delegate = new DialogHost(context).getDelegate();
        Binding binding = new Binding(delegate, new IntentFilter("test.ACTION"));
        // Registering twice must still deliver each broadcast only once, as the count of 1 shows.
        binding.register();
        binding.register();
        delegate.context.sendBroadcast(new Intent("test.ACTION"));
        // Broadcasts are delivered on the main looper, so it is idled before each count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.received);
        // After unregister, the second broadcast leaves the count at 1.
        binding.unregister();
        delegate.context.sendBroadcast(new Intent("test.ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.received);

        // A null filter, and then a filter with no actions, both leave receiver null after
        // register.
        binding.filter = null;
        binding.register();
        assertNull(binding.receiver);
        binding.filter = new IntentFilter();
        binding.register();
        assertNull(binding.receiver);
    }

    @Test
    public void operationBindingMatchesStatesAndCompletesWhenTheLastTokenLeaves() {
        View view = new View(context);
        // With the view visible the binding matches and with it GONE it does not. An operation
        // made with 4 matches even while the view is GONE.
        FragmentOperation visible = new FragmentOperation(2, view);
        Token first = new Token();
        Token second = new Token();
        visible.tokens.add(first);
        visible.tokens.add(second);
        assertTrue(new Binding(visible, first).matchesState());
        view.setVisibility(View.GONE);
        assertFalse(new Binding(visible, first).matchesState());
        assertTrue(new Binding(new FragmentOperation(4, view), first).matchesState());

        // Detaching a token the operation never held changes nothing. completed turns true only
        // when the second of its two tokens leaves.
        new Binding(visible, new Token()).detach();
        new Binding(visible, first).detach();
        assertFalse(visible.completed);
        new Binding(visible, second).detach();
        assertTrue(visible.completed);
    }
}
