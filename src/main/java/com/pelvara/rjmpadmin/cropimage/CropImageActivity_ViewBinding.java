/*
 * Binds CropImageActivity to its layout: the one-argument constructor searches the activity's
 * decor view and the two-argument one a given root. Both fill cropImageView and give btnCrop a
 * debouncing listener that calls onClickCrop. The required lookups throw when an id is missing.
 * unbind drops the target and the listener so neither keeps the activity, and a second unbind
 * throws.
 */
package com.pelvara.rjmpadmin.cropimage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

/**
 * Connects CropImageActivity's cropImageView and the btnCrop click to its layout. unbind reverses
 * both.
 */
public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View btnCropView;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCrop, "method 'onClickCrop'");
    btnCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;

    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
