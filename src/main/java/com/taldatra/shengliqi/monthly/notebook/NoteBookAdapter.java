/*
 * Binds each NoteBookEntity to a notebook_item row. Glide loads two bar images at widths taken
 * from the entity, with iv_zq sized by ivzq and iv_jq sized by ivjg. Three texts show the row's
 * label and its two day counts.
 */
package com.taldatra.shengliqi.monthly.notebook;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldatra.shengliqi.MyApp;
import com.taldatra.shengliqi.R;

import java.util.List;

public class NoteBookAdapter extends BaseQuickAdapter<NoteBookEntity, BaseViewHolder> {

    public NoteBookAdapter(int layoutRes, List<NoteBookEntity> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBookEntity item) {

        Glide.with(MyApp.getContext())
                .load(R.mipmap.ic_notebook_bg2)
                .override(item.getIvzq(), 15)
                .into((ImageView) helper.getView(R.id.iv_zq));

        Glide.with(MyApp.getContext())
                .load(R.mipmap.ic_notebook_bg3)
                .override(item.getIvjg(), 15)
                .into((ImageView) helper.getView(R.id.iv_jq));

        helper.setText(R.id.tv_time, item.getText());
        helper.setText(R.id.tv_jq, item.getJqs());
        helper.setText(R.id.tv_zq, item.getZqs());
    }
}
