/*
 * Builds the 2D transform of an animated layer from optional per-property keyframe animations:
 * anchor point, position, scale, rotation, skew with its angle, and three opacity values. The
 * constructor creates an animation only for each property the AnimatableTransform supplies and
 * leaves the rest null. addAnimationsToLayer and addListener hook those animations into a layer
 * and a progress listener. applyValueCallback lets a caller override one property's value, in some
 * cases by creating a static animation for it. buildMatrix and getScaledMatrix read the current
 * values into one shared Matrix, so each call overwrites the result of the one before.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;
import com.bumptech.glide.load.engine.bitmap_recycle.AnimatableGenericValue;
import java.util.Collections;
import animatable.AnimatableFloatValue;
import animatable.AnimatablePositionValue;
import animatable.AnimatableTransform;
import app.animation.Keyframe;
import app.animation.ScaleXY;
import app.animation.ValueCallback;
import keyframes.BaseKeyframeAnimation;
import keyframes.KeyframesAnimation;
import keyframes.PathKeyframeAnimation;
import keyframes.ProgressListener;
import keyframes.StaticKeyframeAnimation;
import layers.AnimationLayer;
import otp.OtpCollector;
import points.AnimatablePointValue;

/**
 * The layer transform's animations: the library part that stood merged in BusinessUnitsBinding as its
 * type 7 (split off so the binding stands alone; nothing calls it).
 */
public final class TransformAnimation {
  public final int bindingType;
  /**
   * Scratch matrix returned by both buildMatrix and getScaledMatrix. Each of them resets it first,
   * so a caller must copy the result if it is needed after the next call.
   */
  public final Object root;
  /**
   * Scratch matrices for the skew step, reused on every build: the first holds the rotation onto
   * the skew axis, the second the shear, and the third the rotation back. These three and
   * skewValues are non-null exactly when skew is non-null.
   */
  public final Object skewMatrix1;
  public final Object skewMatrix2;
  public final Object skewMatrix3;
  /**
   * Nine-entry buffer in Android Matrix value order (scaleX, skewX, transX, skewY, scaleY, transY,
   * then the three perspective entries), used to fill the skew matrices.
   */
  public final Object skewValues;
  /**
   * Property animations are typed Object, and each is null when the transform lacks that property.
   * applyValueCallback may later put a static animation into anchorPoint, position, scale,
   * rotation or opacity, which is why these fields are not final.
   */
  public Object anchorPoint;
  public Object position;
  public Object scale;
  public Object rotation;
  public Object opacity;
  public Object skew;
  public Object skewAngle;
  public Object startOpacity;
  public Object endOpacity;

  /**
   * Skew and skew angle are cast to KeyframesAnimation because buildMatrix reads both through
   * getFloatValue.
   */
  public TransformAnimation(AnimatableTransform transform) {
    this.bindingType = 7;
    this.root = new Matrix();
    AnimatablePointValue anchorPointValue = transform.anchorPoint;
    this.anchorPoint = anchorPointValue == null ? null : anchorPointValue.createAnimation();
    AnimatablePositionValue positionValue = transform.position;
    this.position = positionValue == null ? null : positionValue.createAnimation();
    AnimatableGenericValue scaleValue = transform.scale;
    this.scale = scaleValue == null ? null : scaleValue.createAnimation();
    AnimatableFloatValue rotationValue = transform.rotation;
    this.rotation = rotationValue == null ? null : rotationValue.createAnimation();
    AnimatableFloatValue skewValue = transform.skew;
    KeyframesAnimation skewAnimation;
    if (skewValue == null) {
      skewAnimation = null;
    } else {
      skewAnimation = (KeyframesAnimation) skewValue.createAnimation();
    }

    this.skew = skewAnimation;
    // The skew buffers are allocated only when a skew animation exists, and buildMatrix touches
    // them only under the same condition.
    if (skewAnimation != null) {
      this.skewMatrix1 = new Matrix();
      this.skewMatrix2 = new Matrix();
      this.skewMatrix3 = new Matrix();
      this.skewValues = new float[9];
    } else {
      this.skewMatrix1 = null;
      this.skewMatrix2 = null;
      this.skewMatrix3 = null;
      this.skewValues = null;
    }

    AnimatableFloatValue skewAngleValue = transform.skewAngle;
    this.skewAngle = skewAngleValue == null ? null : (KeyframesAnimation) skewAngleValue.createAnimation();
    AnimatableGenericValue opacityValue = transform.opacity;
    // When there is no opacity value, the field keeps its default of null, which matches the
    // explicit null branches below.
    if (opacityValue != null) {
      this.opacity = opacityValue.createAnimation();
    }

    AnimatableFloatValue startOpacityValue = transform.startOpacity;
    if (startOpacityValue != null) {
      this.startOpacity = startOpacityValue.createAnimation();
    } else {
      this.startOpacity = null;
    }

    AnimatableFloatValue endOpacityValue = transform.endOpacity;
    if (endOpacityValue != null) {
      this.endOpacity = endOpacityValue.createAnimation();
    } else {
      this.endOpacity = null;
    }
  }

  /**
   * Registers the property animations with the layer in the order opacity, start and end opacity,
   * anchor, position, scale, rotation, skew, skew angle. Null slots are passed as they are.
   */
  public final void addAnimationsToLayer(AnimationLayer layer) {
    layer.addAnimation((BaseKeyframeAnimation) this.opacity);
    layer.addAnimation((BaseKeyframeAnimation) this.startOpacity);
    layer.addAnimation((BaseKeyframeAnimation) this.endOpacity);
    layer.addAnimation((BaseKeyframeAnimation) this.anchorPoint);
    layer.addAnimation((BaseKeyframeAnimation) this.position);
    layer.addAnimation((BaseKeyframeAnimation) this.scale);
    layer.addAnimation((BaseKeyframeAnimation) this.rotation);
    layer.addAnimation((KeyframesAnimation) this.skew);
    layer.addAnimation((KeyframesAnimation) this.skewAngle);
  }

  /**
   * Subscribes the listener to each property animation that exists, so a change in any of them
   * notifies it. Null slots are skipped.
   */
  public final void addListener(ProgressListener listener) {
    Object animation;
    if ((animation = this.opacity) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.startOpacity) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.endOpacity) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.anchorPoint) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.position) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.scale) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.rotation) != null) {
      ((BaseKeyframeAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.skew) != null) {
      ((KeyframesAnimation) animation).addUpdateListener(listener);
    }

    if ((animation = this.skewAngle) != null) {
      ((KeyframesAnimation) animation).addUpdateListener(listener);
    }
  }

  /**
   * Attaches the callback to the animation of the given property, creating a static
   * animation where none exists. Returns false if the property is not handled.
   */
  public final boolean applyValueCallback(ValueCallback callback, Object property) {
    Object animation;
    // Properties are matched by identity against the OtpCollector keys. For anchor point,
    // position, scale, rotation and opacity, a missing animation is replaced by a
    // StaticKeyframeAnimation fed by the callback, starting from a zero PointF, a default ScaleXY,
    // 0 degrees or opacity 100. An animation that already exists only receives the callback.
    if (property == OtpCollector.ANCHOR_POINT) {
      if ((animation = this.anchorPoint) == null) {
        this.anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
        return true;
      }

      ((BaseKeyframeAnimation) animation).setValueCallback(callback);
    } else if (property == OtpCollector.POSITION) {
      if ((animation = this.position) == null) {
        this.position = new StaticKeyframeAnimation(callback, new PointF());
        return true;
      }

      ((BaseKeyframeAnimation) animation).setValueCallback(callback);
    } else {
      // POSITION_X and POSITION_Y apply only when position is a PathKeyframeAnimation, which keeps
      // separate x and y callbacks. Otherwise the checks below continue.
      if (property == OtpCollector.POSITION_X) {
        animation = this.position;
        if (animation instanceof PathKeyframeAnimation) {
          ((PathKeyframeAnimation) animation).xValueCallback = callback;
          return true;
        }
      }

      if (property == OtpCollector.POSITION_Y) {
        animation = this.position;
        if (animation instanceof PathKeyframeAnimation) {
          ((PathKeyframeAnimation) animation).yValueCallback = callback;
          return true;
        }
      }

      if (property == OtpCollector.SCALE) {
        if ((animation = this.scale) == null) {
          this.scale = new StaticKeyframeAnimation(callback, new ScaleXY());
          return true;
        }

        ((BaseKeyframeAnimation) animation).setValueCallback(callback);
      } else if (property == OtpCollector.ROTATION) {
        if ((animation = this.rotation) == null) {
          this.rotation = new StaticKeyframeAnimation(callback, 0.0F);
          return true;
        }

        ((BaseKeyframeAnimation) animation).setValueCallback(callback);
      } else if (property == OtpCollector.OPACITY) {
        if ((animation = this.opacity) == null) {
          this.opacity = new StaticKeyframeAnimation(callback, 100);
          return true;
        }

        ((BaseKeyframeAnimation) animation).setValueCallback(callback);
      } else if (property == OtpCollector.START_OPACITY && (animation = this.startOpacity) != null) {
        if (animation == null) {
          this.startOpacity = new StaticKeyframeAnimation(callback, 100);
          return true;
        }

        ((BaseKeyframeAnimation) animation).setValueCallback(callback);
      } else if (property == OtpCollector.END_OPACITY && (animation = this.endOpacity) != null) {
        if (animation == null) {
          this.endOpacity = new StaticKeyframeAnimation(callback, 100);
          return true;
        }

        ((BaseKeyframeAnimation) animation).setValueCallback(callback);
      } else {
        // Skew and skew angle also take the callback only through an existing KeyframesAnimation.
        // A missing skew angle gives false, and any other property reaches the false return at the
        // next check.
        if (property == OtpCollector.SKEW) {
          animation = this.skew;
          if (animation != null) {
            if (animation == null) {
              this.skew = new KeyframesAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0F))));
            }

            ((KeyframesAnimation) this.skew).setValueCallback(callback);
            return true;
          }
        }

        if (property != OtpCollector.SKEW_ANGLE) {
          return false;
        }

        animation = this.skewAngle;
        if (animation == null) {
          return false;
        }

        if (animation == null) {
          this.skewAngle = new KeyframesAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0F))));
        }

        ((KeyframesAnimation) this.skewAngle).setValueCallback(callback);
      }
    }

    // Reached after a callback was set on an animation that already existed.
    return true;
  }

  /**
   * Zeroes the whole skew buffer. It needs skewValues to be allocated, which holds only when skew
   * is non-null.
   */
  public final void clearSkewValues() {
    for (int i = 0; i < 9; i++) {
      ((float[]) this.skewValues)[i] = 0.0F;
    }
  }

  /**
   * Composes the matrix with pre-operations, so a point is transformed in the reverse of code
   * order: shifted by minus the anchor, scaled, skewed, rotated, then moved to position. For
   * example, anchor (10, 10) and position (50, 50) with nothing else map the point (10, 10) to
   * (50, 50).
   */
  public final Matrix buildMatrix() {
    Matrix matrix = (Matrix) this.root;
    matrix.reset();
    BaseKeyframeAnimation positionAnimation = (BaseKeyframeAnimation) this.position;
    if (positionAnimation != null) {
      PointF positionValue = (PointF) positionAnimation.getValue();
      float x = positionValue.x;
      // Identity steps are skipped here and below. A zero offset, a zero angle or a scale of (1,
      // 1) would not change the matrix.
      if (x != 0.0F || positionValue.y != 0.0F) {
        matrix.preTranslate(x, positionValue.y);
      }
    }

    BaseKeyframeAnimation rotationAnimation = (BaseKeyframeAnimation) this.rotation;
    if (rotationAnimation != null) {
      float rotationValue;
      // A static rotation holds a boxed Float; any other rotation animation is read as a
      // KeyframesAnimation.
      if (rotationAnimation instanceof StaticKeyframeAnimation) {
        rotationValue = (Float) rotationAnimation.getValue();
      } else {
        rotationValue = ((KeyframesAnimation) rotationAnimation).getFloatValue();
      }

      if (rotationValue != 0.0F) {
        matrix.preRotate(rotationValue);
      }
    }

    if (this.skew != null) {
      KeyframesAnimation skewAngleAnimation = (KeyframesAnimation) this.skewAngle;
      float cos;
      // The axis angle is 90 degrees minus the skew angle. With no skew-angle animation, cos 0 and
      // sin 1 are used, which is the same as a skew angle of 0, since cos(90°) = 0 and sin(90°) =
      // 1.
      if (skewAngleAnimation == null) {
        cos = 0.0F;
      } else {
        cos = (float) Math.cos(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0F));
      }

      float sin;
      if (skewAngleAnimation == null) {
        sin = 1.0F;
      } else {
        sin = (float) Math.sin(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0F));
      }

      // The tangent of the skew in degrees becomes the shear factor in the skewY entry. A skew of
      // 45 gives 1, so in the rotated frame the point (1, 0) maps to (1, 1).
      float tan = (float) Math.tan(Math.toRadians(((KeyframesAnimation) this.skew).getFloatValue()));
      // Shear along the skew angle: rotate onto the axis, shear, rotate back.
      this.clearSkewValues();
      float[] values = (float[]) this.skewValues;
      values[0] = cos;
      values[1] = sin;
      float negativeSin = values[3] = -sin;
      values[4] = cos;
      values[8] = 1.0F;
      Matrix rotateMatrix = (Matrix) this.skewMatrix1;
      rotateMatrix.setValues(values);
      this.clearSkewValues();

      values[0] = 1.0F;
      values[3] = tan;
      values[4] = 1.0F;
      values[8] = 1.0F;
      Matrix shearMatrix = (Matrix) this.skewMatrix2;
      shearMatrix.setValues(values);
      this.clearSkewValues();
      values[0] = cos;
      values[1] = negativeSin;
      values[3] = sin;
      values[4] = cos;
      values[8] = 1.0F;
      Matrix rotateBackMatrix = (Matrix) this.skewMatrix3;
      rotateBackMatrix.setValues(values);
      // The first preConcat gives shear·rotate and the second gives rotateBack·shear·rotate, so
      // points are rotated first and rotated back last. Pre-concatenating that product applies it
      // after scaling and before the layer rotation.
      shearMatrix.preConcat(rotateMatrix);
      rotateBackMatrix.preConcat(shearMatrix);
      matrix.preConcat(rotateBackMatrix);
    }

    BaseKeyframeAnimation scaleAnimation = (BaseKeyframeAnimation) this.scale;
    if (scaleAnimation != null) {
      ScaleXY scaleValue = (ScaleXY) scaleAnimation.getValue();
      float scaleX = scaleValue.scaleX;
      if (scaleX != 1.0F || scaleValue.scaleY != 1.0F) {
        matrix.preScale(scaleX, scaleValue.scaleY);
      }
    }

    // Last in code but first for each point: translating by minus the anchor makes the anchor the
    // origin for scale, skew and rotation.
    BaseKeyframeAnimation anchorPointAnimation = (BaseKeyframeAnimation) this.anchorPoint;
    if (anchorPointAnimation != null) {
      PointF anchorPointValue = (PointF) anchorPointAnimation.getValue();
      float x = anchorPointValue.x;
      if (x != 0.0F || anchorPointValue.y != 0.0F) {
        matrix.preTranslate(-x, -anchorPointValue.y);
      }
    }

    return matrix;
  }

  /**
   * Builds the transform with position, scale and rotation multiplied by {@code amount}.
   */
  public final Matrix getScaledMatrix(float amount) {
    PointF positionValue;
    Object animation;
    if ((animation = this.position) == null) {
      positionValue = null;
    } else {
      positionValue = (PointF) ((BaseKeyframeAnimation) animation).getValue();
    }

    ScaleXY scaleValue;
    if ((animation = this.scale) == null) {
      scaleValue = null;
    } else {
      scaleValue = (ScaleXY) ((BaseKeyframeAnimation) animation).getValue();
    }

    // Shares the matrix with buildMatrix but applies no skew and no anchor shift. Points are
    // rotated about the anchor, then scaled, then translated.
    Matrix matrix = (Matrix) this.root;
    matrix.reset();
    if (positionValue != null) {
      // Position is scaled linearly: position (100, 40) with amount 0.5 gives (50, 20).
      matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
    }

    if (scaleValue != null) {
      double scaleX = scaleValue.scaleX;
      // Scale is raised to the power amount, so amount 0 gives scale 1 and amount 1 gives the full
      // scale. A scale of 2 with amount 0.5 gives about 1.414.
      double exponent = amount;
      matrix.preScale((float) Math.pow(scaleX, exponent), (float) Math.pow(scaleValue.scaleY, exponent));
    }

    if ((animation = this.rotation) != null) {
      float rotationValue = (Float) ((BaseKeyframeAnimation) animation).getValue();
      PointF anchorPointValue = null;
      animation = this.anchorPoint;
      if (animation != null) {
        anchorPointValue = (PointF) ((BaseKeyframeAnimation) animation).getValue();
      }

      float x;
      // Without an anchor animation the rotation pivots on the origin. A rotation of 90 with
      // amount 0.5 turns 45 degrees about the anchor.
      if (anchorPointValue == null) {
        x = 0.0F;
      } else {
        x = anchorPointValue.x;
      }

      float y;
      if (anchorPointValue == null) {
        y = 0.0F;
      } else {
        y = anchorPointValue.y;
      }

      matrix.preRotate(rotationValue * amount, x, y);
    }

    return matrix;
  }
}
