/*
 * Shows one picture with pinch zoom: a tap closes the activity, and a long press opens a menu to
 * save the image or, when a QR code was found in it, to scan that code. getBundleData accepts
 * either a plain path or a two- or three-element list built by the static helpers; the list forms
 * set encrypted and may carry an extra path. initViews asks the presenter for the extra file and
 * starts a Glide load, and once the image is ready setupBigPic attaches the zoom and gesture
 * handling. A long press asks the presenter for the image file, and onImageFileReady decodes a QR
 * code from it, adding a scan entry to menuItems, the list shared with the dialog, and storing the
 * text in qrResult. initEvents must have built dialog before any long press.
 */
package com.fenlatro.app.im.ui.fragment.pic.vp;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenlatro.app.im.ui.dialog.pic.PicDialog;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import com.common.app.res.R2;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.qrcode.QrCodeHandler;
import app.common.UrlUtils;
import com.common.app.im.ui.mvp.pic.vp.PicFragmentHelper;
import com.common.app.im.ui.mvp.pic.vp.PicPresenter;
import com.common.app.im.ui.mvp.pic.vp.PicView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @功能介绍: 图片
 */

public class PicFragment extends BaseFragment<PicPresenter> implements PicView {

    /**
     * Checked for null in onResourceReady before setupBigPic uses it.
     */
    @BindView(R2.id.con_big_pic)
    public uk.co.senab.photoview.PhotoView mConBigPic;

    /**
     * 图片路径
     */
    public String imagePath;

    /**
     * 额外的路径
     */
    public String extraPath;
    /**
     * Set by either list form; it makes loadImage resolve imagePath through UrlUtils.getFullUrl.
     */
    public boolean encrypted;
    public ArrayList<String> menuItems;
    public PicDialog dialog;
    /**
     * The decoded QR text; it is set only together with adding the scan entry, so that entry never
     * appears without it.
     */
    public String qrResult;
    /**
     * Created each time a resource is ready and cleaned up in onDestroy.
     */
    public PhotoViewAttacher attacher;

    /**
     * 参数：图片路径、标记、额外路径
     */
    public static ArrayList<String> logoImageParamsWithExtra(String extraPath, String imagePath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(imagePath);
        list.add("PARAM_LOGO_IMG");
        list.add(extraPath);
        return list;
    }

    /**
     * 参数：图片路径、标记
     */
    public static ArrayList<String> logoImageParams(String imagePath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(imagePath);
        list.add("PARAM_LOGO_IMG");
        return list;
    }

    @Override
    public void getBundleData(boolean isFetch) {
        // Always passes false, whatever isFetch was.
        super.getBundleData(false);
        if (mParamData instanceof String) {
            // 传入的图片路径
            imagePath = (String) mParamData;
        } else if (mIsArrayString) {
            // Any list size other than 2 or 3 leaves imagePath null, so initViews loads nothing.
            ArrayList<String> list = (ArrayList<String>) mParamData;
            if (list.size() == 2) {
                imagePath = list.get(0);
                encrypted = true;
            } else if (list.size() == 3) {
                imagePath = list.get(0);
                encrypted = true;
                extraPath = list.get(2);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_pic, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvents() {
        // Starts with only the save entry; onImageFileReady later adds to this same list and calls
        // notifyItemsChanged.
        menuItems = new ArrayList<>();
        menuItems.add(getString(StringRes.save_img));
        dialog = PicDialog.newInstance(menuItems);
        dialog.setPicDialogListener(new PicDialog.PicDialogListener() {
            @Override
            public void onScanQrCode(View view) {
                // 识别二维码
                QrCodeHandler.getInstance(mActivity).handleQrResult(qrResult);
                dialog.dismissDialog();
            }
            @Override
            public void onSaveImage(View view) {
                // 保存图片
                mPresenter.saveImage(imagePath, String.valueOf(System.currentTimeMillis()));
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void initViews() {
        new PicFragmentHelper(this);
        // Only the three-element list form sets extraPath.
        if (extraPath != null) {
            mPresenter.loadExtraFile(extraPath);
        }
        // A null or empty path skips loading entirely, and the view stays empty.
        if (!TextUtils.isEmpty(imagePath)) {
            loadImage();
        }
    }
    /**
     * 加载图片
     */
    public final void loadImage() {
        RequestBuilder<Drawable> mRequestBuilder = Glide.with(mActivity).load(encrypted ? UrlUtils.getFullUrl(imagePath) : imagePath);
        // The same drawable serves as both placeholder and error image.
        mRequestBuilder = mRequestBuilder.placeholder(DrawableRes.load_pic_err);
        RequestBuilder<Drawable> drawableRequestBuilder = mRequestBuilder.fitCenter();
        drawableRequestBuilder = drawableRequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide put the error drawable into the view.
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mConBigPic != null) {
                    setupBigPic();
                }
                // Returning false lets Glide still set the drawable on mConBigPic after setup.
                return false;
            }
        });
        drawableRequestBuilder.error(DrawableRes.load_pic_err).into(mConBigPic);
    }
    /**
     * 适配图片大小
     */
    public final void setupBigPic() {
        // Resets the display matrix to identity before the new attacher takes over.
        mConBigPic.setDisplayMatrix(new Matrix());
        attacher = new PhotoViewAttacher(mConBigPic);
        attacher.setZoomable(true);
        attacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mConBigPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View arg0, float arg1, float arg2) {
                // A single tap finishes the host activity, closing the viewer.
                mActivity.finish();
            }
        });
        attacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The file request and the dialog start together, so a scan entry can appear while
                // the dialog is open; returning true consumes the press.
                mPresenter.loadImageFile(imagePath);
                dialog.showDialog(getChildFragmentManager(), dialog.getClass().getSimpleName());
                return true;
            }
        });
    }

    @Override
    public void onImageFileReady(String result) {
        try {
            // This local shadows the field, which is only written when the scan entry is newly
            // added; on later decodes the earlier qrResult stays.
            String qrResult = QrCodeHandler.decodeQrFromFile(result);
            if (!TextUtils.isEmpty(qrResult)) {
                String scanQrStr = getString(StringRes.scan_qrcode);
                if (!menuItems.contains(scanQrStr)) {
                    menuItems.add(scanQrStr);
                    dialog.notifyItemsChanged();
                    this.qrResult = qrResult;
                }
            }
        } catch (Exception e) {
            // Any decoding failure is only printed, and the menu stays unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no image ever finished loading.
        if (attacher != null) {
            attacher.cleanup();
        }
    }
}
