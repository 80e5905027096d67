/*
 * A coroutine state machine for a single suspend call. create clones the block onto a new
 * continuation, invoke creates a clone and starts it, and invokeSuspend calls loadRotatedBitmap
 * with the activity and uri held in the final fields. label records whether that call has already
 * started. On the resume path the result is only checked for failure before Unit is returned.
 */
package app.crop;

import android.net.Uri;

import com.n.cropimage.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The suspend block that loadImage launches: it runs loadRotatedBitmap for the uri. */
public final class RotatedBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final Uri uri;
  // 0 until loadRotatedBitmap is called; 1 when it is resumed after suspending.
  public int label;

  public RotatedBitmapLoader(MainActivity mainActivity, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.activity = mainActivity;
    this.uri = uri;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new RotatedBitmapLoader(this.activity, this.uri, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // create ignores the first argument, so every invocation runs on a fresh instance whose label
    // is 0.
    return ((RotatedBitmapLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    if (this.label == 0) {
      this.label = 1;
      // this is passed as the continuation. If loadRotatedBitmap suspends, invokeSuspend is
      // entered again with label 1 and the outcome in obj.
      Object result = RotatedBitmapLoaderKt.loadRotatedBitmap(this.activity, this.uri, this);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return result;
      }
    } else {
      // Rethrows a failure carried by the resumed result; on success the value is dropped and Unit
      // is returned.
      ResultKt.throwOnFailure(obj);
    }
    return Unit.INSTANCE;
  }
}
