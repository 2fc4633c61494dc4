/*
 * Shows one tool inspection record that arrives as the "data" serializable intent extra. The
 * status label and its color come from maturityTime: values below 0, from 0 to 9, and 10 or above
 * each pick one of three labels and colors. The same color is applied to the time field. The
 * remaining fields are copied from the record, and with no extra the views keep their layout
 * defaults.
 */
package com.jalnolin.application.toolinspection.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.ToolInspectionTempBean;

public class ToolsInspectionDetailActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.tool_status)
    TextView tool_status;

    @Nullable
    @BindView(R.id.tool_time)
    TextView tool_time;

    @Nullable
    @BindView(R.id.tool_detail_no)
    TextView tool_detail_no;

    @Nullable
    @BindView(R.id.tool_detail_type)
    TextView tool_detail_type;

    @Nullable
    @BindView(R.id.tool_detail_time)
    TextView tool_detail_time;

    @Nullable
    @BindView(R.id.tool_detail_next_time)
    TextView tool_detail_next_time;

    @Nullable
    @BindView(R.id.tool_detail_warning_text)
    TextView tool_detail_warning_text;

    @Nullable
    @BindView(R.id.tool_inspection_history_list)
    RecyclerView tool_inspection_history_list;

    /**
     * This default instance is replaced in onCreateImpl by the extra, which may be null.
     */
    ToolInspectionTempBean bean = new ToolInspectionTempBean();

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.detail));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tool_inspection_detail);

        // Throws ClassCastException if the extra is present but not a ToolInspectionTempBean.
        bean= (ToolInspectionTempBean) getIntent().getSerializableExtra("data");
        if(bean != null){
            // Example: maturityTime -3 takes this branch, 5 takes the next one, and 10 falls
            // through to the last.
            if( bean.maturityTime < 0){
                tool_time.setTextColor(Color.parseColor("#FFCE3D3A"));
                tool_status.setTextColor(Color.parseColor("#FFCE3D3A"));
                tool_status.setText("已过期");
            }else if(bean.maturityTime >= 0 && bean.maturityTime < 10){
                tool_time.setTextColor(Color.parseColor("#FF477AAC"));
                tool_status.setTextColor(Color.parseColor("#FF477AAC"));
                tool_status.setText("即将到期");
            }else{
                tool_time.setTextColor(Color.parseColor("#FFB2B2B2"));
                tool_status.setTextColor(Color.parseColor("#FFB2B2B2"));
                tool_status.setText("正常使用中");
            }

            // Converts the number to its decimal text; for example, -3 is shown as "-3".
            tool_time.setText(bean.maturityTime + "");
            tool_detail_no.setText(bean.tNo);
            tool_detail_type.setText(bean.tType);
            tool_detail_time.setText(bean.inspectTime);
            tool_detail_next_time.setText("2017.03.20");
        }
    }

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        // Injection comes from the application-wide component, not from the user component used by
        // the list screen.
        appComponent.inject(this);
    }
}
