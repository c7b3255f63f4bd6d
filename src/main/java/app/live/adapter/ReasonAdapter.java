/*
 * Shows a list of ReasonBean report reasons as toggleable chips and collects the chosen ones. Each
 * tap flips the bean's choose flag between 0 and 1 and calls notifyDataSetChanged, so getView
 * redraws the chip with the selected or normal colour and background. getSelectedIds reads the
 * same flags to build its result.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.lives.model.ReasonBean;

import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ReasonAdapter extends BaseAdapter {

    public Context context;
    public List<ReasonBean> reasons = new ArrayList<>();

    public ReasonAdapter(Context context,List<ReasonBean> reasons){
       this.reasons = reasons;
       this.context = context;
    }

    /**
     * Returns the ids of the chosen reasons, separated by commas.
     */
    public  String getSelectedIds(){
       // Appends each id plus a comma for every reason with choose == 1, then drops the trailing
       // comma: chosen ids 3 and 7 give "3,7," and then "3,7". With nothing chosen, the result
       // stays empty.
       String ids = "";
       for (int i = 0;i < reasons.size();i++){
         if (reasons.get(i).getChoose() ==1){
            ids = ids + reasons.get(i).getId()+",";
         }
       }
       return ids.endsWith(",")?ids.substring(0,ids.length()-1):ids;
    }

    @Override
    public int getCount() {
        return reasons==null ?0:reasons.size();
    }

    @Override
    public Object getItem(int i) {
        return reasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
       ReasonHolder holder = null;
       if (view == null){
           view = LayoutInflater.from(context).inflate(LayoutRes.item_jubao,viewGroup,false);
           holder  = new ReasonHolder();
           holder.reasonText = (TextView) view.findViewById(ViewIds.leixing);
           view.setTag(holder);
       }else {
           holder = (ReasonHolder) view.getTag();
       }

      holder.reasonText.setText(reasons.get(i).getReason());
      // Both branches set colour and background, so a recycled row never keeps the look of the
      // previous reason.
      if (reasons.get(i).getChoose()==1){
          holder.reasonText.setTextColor(context.getResources().getColor(ColorResources.color_fd2c53));
          holder.reasonText.setBackgroundResource(DrawableRes.round_fff6f7_fd2c53_c2);
      }else {
          holder.reasonText.setTextColor(context.getResources().getColor(ColorResources.default_text_color));
          holder.reasonText.setBackgroundResource(DrawableRes.round_f8_cc_c2);
      }

      // The listener is replaced each time the row is drawn and captures position i, so it toggles
      // the reason currently shown.
      holder.reasonText.setOnClickListener(v -> {
          if (reasons.get(i).getChoose() ==1){
              reasons.get(i).setChoose(0);
          }else {
              reasons.get(i).setChoose(1);
          }
           // Redrawing the whole list is what makes the toggled chip change its colour and
           // background.
           notifyDataSetChanged();
      });

        return view;
    }


    public class ReasonHolder{
        public TextView reasonText;
    }
}
