/*
 * Shows a bottom-sheet report form with a grid of selectable reasons, free text with a live length
 * counter, and a grid of attached images. A submit click checks the selection and text. Without
 * images it calls the listener at once; with images it prepares each one, uploads them and passes
 * the listener a comma-joined list of the returned URLs. The images list is shared by reference
 * with the image grid adapter, so setImages and reset change it in place and notify the adapter.
 * Picking and previewing images go through the hosting Activity, and new images reach the dialog
 * only through setImages.
 */
package app.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlatro.app.my.GalleryActivity;
import com.fenlatro.app.my.localalbum.bean.LocalFile;

import app.ads.BitmapUtils;
import app.ads.DensityUtils;
import app.ads.FileUploader;
import app.ads.callback.ShareListener;
import app.common.UriUtils;
import app.live.adapter.PublishGridAdapter;
import app.live.adapter.ReportReasonAdapter;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public GridView reasonGrid;
    public EditText contentEdit;
    public TextView countView;
    public GridView imageGrid;
    public TextView submitButton;
    public OnReportSubmitListener listener;
    /**
     * The constructor replaces this list with the caller's, and the reason adapter receives that
     * same object.
     */
    public List<String> reasons = new ArrayList<>();
    /**
     * This list is handed to PublishGridAdapter by reference, and the class only mutates it in
     * place so the grid stays in sync.
     */
    public List<LocalFile> images = new ArrayList<>();
    public ReportReasonAdapter reasonAdapter;
    public PublishGridAdapter imageAdapter;

    public ReportDialog(Context context, List<String> reasonList){
        this.context = context;
        reasons = reasonList;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes.dialog_bottom_live_jubao, null);
        reasonGrid = (GridView) view.findViewById(ViewIds.report_list);
        contentEdit = (EditText) view.findViewById(ViewIds.content);
        imageGrid = (GridView) view.findViewById(ViewIds.img_list);
        countView = (TextView) view.findViewById(ViewIds.edit_num);
        submitButton = (TextView) view.findViewById(ViewIds.submintBtn);
        reasonAdapter = new ReportReasonAdapter(context,reasons);
        reasonGrid.setAdapter(reasonAdapter);
        imageAdapter = new PublishGridAdapter(context,images);
        imageGrid.setAdapter(imageAdapter);
        submitButton.setOnClickListener(this);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell just after the last image opens the picker. For example, with 2 images,
                // position 2 is that slot.
                if(position==images.size()){
                    pickImages();
                }else {
                    // Any other cell opens GalleryActivity with the tapped index and the whole
                    // list, using request code 1000. This needs context to be an Activity because
                    // of the cast.
                    Intent intent = new Intent(context, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list",(Serializable) images);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent,1000);
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text and shows it against 100. Nothing here stops
                // input beyond 100.
                String content = contentEdit.getText().toString().trim();
                int len = content.length();
                countView.setText(len+"/100");
            }
        });
        // init() is empty, so this call has no effect.
        init();
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -1 by -2 is MATCH_PARENT width by WRAP_CONTENT height, so the sheet spans the screen and
        // sizes to its content.
        dialog.setContentView(view,new ViewGroup.LayoutParams(-1,-2));
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0,0,0,0);
        mWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = -1;
        mLayoutParams.height = -2;
        mLayoutParams.gravity = Gravity.BOTTOM;
        // Applies the dialogAnim style's enter and exit animations to the bottom sheet.
        mLayoutParams.windowAnimations = StyleIds.dialogAnim;
        mWindow.setAttributes(mLayoutParams);

    }

    public void init(){

    }

    /**
     * Builds one upload path per image, in list order, then uploads them all. The listener is
     * called only from the upload callback, never directly here.
     */
    public final void submitWithImages(final String reason, final  String content){
        List<String> uploadUrls = new ArrayList<>();
        for (int i = 0;i< images.size();i++){
            LocalFile image = images.get(i);
            // Images of 2 MB or more are compressed to a temporary JPEG first
            if(image!=null&&!TextUtils.isEmpty(image.getSize())&&Integer.parseInt(image.getSize())<2*1024*1024){
                uploadUrls.add(image.getOriginalUri());
            }else {
                // The temp file name ends with the loop index, so image 0 becomes tempDir+"0". A
                // later submit reuses the same names.
                String imgPath = DensityUtils.getTempDir()+i;
                FileUploader.saveImage(BitmapUtils.compress(image.getBitmap()),imgPath);
                uploadUrls.add(FileUploader.baseUrl+imgPath+".jpg");
            }
        }
        // Upload runs only when at least one path was collected.
        if(uploadUrls.size()>0){
            FileUploader.uploadImages(context, "product", uploadUrls, new ShareListener() {
                @Override
                public void onUploaded(List<String> imagesUrl) {
                    String ulrsStr = "";
                    for (int i = 0;i< imagesUrl.size();i++){
                        // Each URL is appended with a trailing comma, and the next step drops the
                        // final one: ["a","b"] gives "a,b," and then "a,b".
                        ulrsStr = ulrsStr + imagesUrl.get(i)+",";
                    }
                    ulrsStr = ulrsStr.substring(0,ulrsStr.length()-1);
                    listener.onSubmit(reason,content,ulrsStr);
                }
            });
        }

    }

    /**
     * Copies into the existing list instead of replacing it, so the adapter keeps the same object.
     */
    public void setImages(List<LocalFile> images){
        this.images.clear();
        this.images.addAll(images);
        imageAdapter.notifyDataSetChanged();
    }

    public void reset(){
        // Clearing the text also fires the watcher, so the counter returns to 0/100.
        contentEdit.setText("");
        images.clear();
        imageAdapter.notifyDataSetChanged();
        reasonAdapter.clearSelection();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public final void pickImages(){
        // Asks for at most 4 minus the current count, with request code 2000. For example, with 1
        // image up to 3 more can be picked.
        UriUtils.from((Activity) context).pick(2000, 4-images.size());
    }


    public void setListener(OnReportSubmitListener listener) {
        this.listener = listener;
    }

    public void show(){
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==ViewIds.submintBtn){
            // With no listener set, a submit click does nothing, not even validation.
            if(listener!=null){
                String reason = reasonAdapter.getSelectedText();
                String content = contentEdit.getText().toString();
                // Checks run in order: a reason is required, at most 3 reasons, text required when
                // any reason is "其他", and text of 1 to 9 characters rejected. Empty
                // text otherwise passes. Length here counts untrimmed text, unlike the counter.
                if(TextUtils.isEmpty(reason)){
                    ToastUtils.show("请先选择举报原因");
                    return ;
                }else {
                    // The selected reasons come back as one comma-separated string, so "a,b,c,d"
                    // splits into 4 and is rejected.
                    if(reason.split(",").length>3) {
                        ToastUtils.show("举报原因不得超过3个");
                        return;
                    }else if(reason.indexOf("其他")>=0&&TextUtils.isEmpty(content)){
                        ToastUtils.show("请填写举报理由");
                        return ;
                    } else if(content.length()>0&&content.length()<10){
                        ToastUtils.show("举报理由最少10个字符");
                        return ;
                    }
                }
                if(images!=null&&images.size()>0){
                    submitWithImages(reason,content);
                }else {
                    // An empty string signals that no images were attached.
                    listener.onSubmit(reason,content,"");
                }
            }
        }
    }

    public interface  OnReportSubmitListener{

        /**
         * images is either a comma-joined list of uploaded URLs or "".
         */
        void onSubmit(String reason,String content,String images);

    }

}
