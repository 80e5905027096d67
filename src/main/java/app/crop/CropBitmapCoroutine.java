/*
 * Coroutine body that shows a bitmap in the crop view and hides the indicator group. create copies
 * the captured bitmap and activity into a fresh instance bound to the given continuation. invoke
 * builds such an instance and runs its invokeSuspend at once. invokeSuspend switches to CROP mode
 * only for a non-null bitmap, but it hides the indicator either way, so a null result still clears
 * it.
 */
package app.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.n.cropimage.activity.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import state.Mode;

public final class CropBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Bitmap bitmap;
  public final MainActivity activity;

  public CropBitmapCoroutine(Bitmap bitmap, MainActivity mainActivity, Continuation continuation) {
    super(2, continuation);
    this.bitmap = bitmap;
    this.activity = mainActivity;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new CropBitmapCoroutine(this.bitmap, this.activity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj is not used; obj2 is the continuation the new instance is bound to.
    CropBitmapCoroutine coroutine = (CropBitmapCoroutine) create((Continuation) obj2);
    Unit result = Unit.INSTANCE;
    // invokeSuspend never suspends, so invoke can return Unit directly.
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Bitmap bitmap = this.bitmap;
    MainActivity mainActivity = this.activity;
    if (bitmap != null) {
      mainActivity.setMode(Mode.CROP);
      mainActivity.getBinding().cropImageView.setImageBitmap(bitmap);
    }
    View indicatorGroup = mainActivity.getBinding().indicatorGroup;
    indicatorGroup.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }
}
