/*
 * Loads a plot's control-operation records page by page from a JSON POST request and lists them,
 * each row holding a nested list of operation records. lazyLoad starts at page 1 and calls
 * getList, and a click on the footer calls getList again only while the footer's tag is "1".
 * getList and its callback share mIndex, the footer's tag and the adapter's data: page 1 replaces
 * the rows, later pages append, and mIndex advances only after a successful response. The loading
 * dialog and scroll-back are driven by EventBus events posted from getList.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RetrospectControlModel;
import com.cyletor.agr.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Arguments arrive through the constructor, which also keeps them in a Bundle, so the lint check
 * on fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class TraceabilityControlFarmFragment extends BaseLazyFragment {

	/**
	 * The footer's tag records whether another page may exist: "1" after a full page, so a click
	 * loads the next one, and "0" after a short, empty or failed page.
	 */
	LinearLayout footer;
	TextView footerState;

	private int index;
	/**
	 * Of these arguments, only landSn is sent, as plotId, and index is not put in the Bundle.
	 */
	private int id;
	private String landSn;

	@BindView(R.id.rv_traceability)
	RecyclerView mRecyclerView;

	private Adapter mAdapter;

    View mFooterView;

	/**
	 * mIndex is the 1-based page number sent as "current". The request sends a literal 5 as
	 * "size", which matches PAGE_SIZE.
	 */
	private final int PAGE_SIZE = 5;
	private int mIndex = 1;

	public TraceabilityControlFarmFragment() {
	}

	/**
	 * Copying id and landSn into the arguments Bundle lets onInitIntent read them back when the
	 * fragment is rebuilt through the no-argument constructor.
	 */
	public TraceabilityControlFarmFragment(int index, int id,String landSn) {
		this.index = index;
		this.id = id;
		this.landSn = landSn;
		Bundle args = new Bundle();
		args.putInt("id", id);
		args.putString("landSn", landSn);
		setArguments(args);
	}

	@Override
	protected View addContentView() {
		return View.inflate(getContext(), R.layout.fragment_traceability, null);

	}

	@Override
	protected void onInitView() {
	    // This must run before addFooterView below, because mFooterView is only created here.
	    initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
	}

    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);

        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tag of "1", set after a full page, starts another load. The end-of-list
                // state leaves the click with no effect.
                if (footer.getTag().equals("1")) {
                    getList();
                }
            }
        });
    }

	@Override
	protected boolean isFirstView() {
		return false;
	}

	@Override
	protected void lazyLoad() {
		// The page is reset to 1 so that the first response replaces the rows rather than adding
		// to them.
		if (isInit) {
			mIndex = 1;
			getList();
		}
	}

	@Override
	protected void onInitData() {
	}

	@Override
	protected void onInitIntent() {
		// 系统重建的页面只有参数还在
		id = getArguments().getInt("id");
		landSn = getArguments().getString("landSn");
	}

	/**
	 * The request body is JSON {plotId, current, size}. Both callbacks post ShowDialog(false) to
	 * close the dialog opened here, and ScrollBack is posted only for page 1.
	 */
	void getList() {
		EventBus.getDefault().post(new EventCenter.ShowDialog(true));
		Map<String, Object> map = new HashMap<>();

		map.put("plotId", landSn);
		map.put("current", mIndex);
		map.put("size", 5);

		// The request is tagged with this fragment, the key OkGo uses when requests are cancelled
		// by tag.
		final PostRequest<BaseModel<List<RetrospectControlModel>>> request = OkGo.<BaseModel<List<RetrospectControlModel>>>post("http://api.example:8081/" + UrlConstant.ACTION_PLANT_POST_CONTROLPLANT).tag(this);
		request.upJson(new JSONObject(map));
		request.execute(new MyAGRCallback<BaseModel<List<RetrospectControlModel>>>() {
			@Override
			public void onMyError(Response response) {
				// On a transport error the footer is hidden and its tag set to "0", so no click
				// loads more until lazyLoad starts over at page 1. mIndex is left unchanged.
				tos(getString(R.string.nodata));
				footer.setVisibility(View.GONE);
				footer.setTag("0");
				EventBus.getDefault().post(new EventCenter.ShowDialog(false));
				if (mIndex == 1) {
					EventBus.getDefault().post(new EventCenter.ScrollBack(true));
				}
			}

			@Override
			public void onSuccess(Response<BaseModel<List<RetrospectControlModel>>> response) {
				EventBus.getDefault().post(new EventCenter.ShowDialog(false));
				if (response.body().success) {
					// Page 1 clears the old rows before setting new ones. Later pages append only
					// when data is non-null.
					if (mIndex == 1) {
						mAdapter.getData().clear();
						mAdapter.setNewData(response.body().data);
					} else if (response.body().data != null) {
						mAdapter.addData(response.body().data);
					}

					// A full page means more data may follow
					if (response.body().data != null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE) {
						footer.setVisibility(View.VISIBLE);
						footer.setTag("1");
						footerState.setText("点击加载更多数据");
					} else {
						footer.setVisibility(View.VISIBLE);
						footer.setTag("0");
						footerState.setText("没有更多数据了");
					}
                    mAdapter.notifyDataSetChanged();
					if (mIndex == 1) {
						EventBus.getDefault().post(new EventCenter.ScrollBack(true));
					}
					// Only successful pages advance the counter. After page 1 succeeds, mIndex is
					// 2 and the next footer click sends current = 2.
					mIndex++;
				} else {
					// When the server reports failure, an empty list gets a toast and a hidden
					// footer. Rows already shown stay, with the footer switched to the end-of-data
					// text.
					if (mAdapter.getData().size() == 0) {
						tos(getString(R.string.nodata));
						footer.setVisibility(View.GONE);
						footer.setTag("0");
					} else {
						footer.setVisibility(View.VISIBLE);
						footer.setTag("0");
						footerState.setText("没有更多数据了");
					}
					if (mIndex == 1) {
						EventBus.getDefault().post(new EventCenter.ScrollBack(true));
					}
				}
			}
		});
	}

	/**
	 * Each row shows a record group's local date and a nested RecyclerView of its operation
	 * records, with a vertical line sized to the row's reHeight view.
	 */
	public class Adapter extends BaseQuickAdapter<RetrospectControlModel, BaseViewHolder> {

		public Adapter() {
			super(R.layout.item_fragment_farm_traceability);
		}


		@Override
		protected void convert(BaseViewHolder helper, RetrospectControlModel item) {
			View mReHeightView = helper.getView(R.id.reHeight);
			View mLineView = helper.getView(R.id.lienView);
			RecyclerView recycler = helper.getView(R.id.recycler);


			helper.setText(R.id.tv_date_and_description, item.getLocalDate());
			helper.setTextColor(R.id.tv_date_and_description, getResources().getColor(R.color.text_primary));

			// A new layout manager and a new itemAdapter are attached on every bind. When the
			// record list is null or empty, the fresh adapter has no data, so records from a
			// recycled holder are not shown again.
			recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
			itemAdapter adapter = new itemAdapter();
			recycler.setAdapter(adapter);
			if (item.getYyOperateRecordList() != null && item.getYyOperateRecordList().size() != 0) {
				adapter.setNewData(item.getYyOperateRecordList());
			}

			// The line view is 2 px wide and as tall as reHeight measures at bind time. Its left
			// margin is 20 dp converted to pixels.
			RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(mReHeightView));
			lineLayoutParams.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
			mLineView.setLayoutParams(lineLayoutParams);
		}

		/**
		 * Inflates one record view into the given layout. Any null name, sn, time or description
		 * is shown as "- -" after its label.
		 */
		private void addRecordingView(RetrospectControlModel.YyOperateRecordListBean yyOperateRecordListBean, LinearLayout mLayoutTemperaturerecording) {
			View recordingView = View.inflate(mContext, R.layout.item_control_history_retrospect, null);

			TextView tvControlHistoryName = (TextView) recordingView.findViewById(R.id.tv_control_history_name);
			TextView tvControlHistoryUser = (TextView) recordingView.findViewById(R.id.tv_control_history_user);
			TextView tvControlHistoryStatus = (TextView) recordingView.findViewById(R.id.tv_control_history_status);
			TextView tvControlHistoryDate = (TextView) recordingView.findViewById(R.id.tv_control_history_date);
			TextView tvControlHistorySn = (TextView) recordingView.findViewById(R.id.tv_control_history_sn);

				tvControlHistoryName.setText("设备名称："+(yyOperateRecordListBean.getName() == null ? "- -" : yyOperateRecordListBean.getName()));
				tvControlHistorySn.setText("设备sn号："+(yyOperateRecordListBean.getSnNumber() == null ? "- -" : yyOperateRecordListBean.getSnNumber()));
				tvControlHistoryDate.setText("操作时间："+(yyOperateRecordListBean.getCreateTime() == null ? "- -" : yyOperateRecordListBean.getCreateTime()));
				tvControlHistoryStatus.setText("操作事项："+(yyOperateRecordListBean.getOperateDesc() == null ? "- -" : yyOperateRecordListBean.getOperateDesc()));

			// This default is kept when getUserId() returns null.
			String userIdText = "操作用户：--";
			if (yyOperateRecordListBean.getUserId() != null) {
				String userId = yyOperateRecordListBean.getUserId();
				// For example, "abcdefghijk" becomes "abc****hijk". Ids shorter than ten
				// characters are shown unchanged.
				if (userId.length() >= 10) {
					// Mask the middle digits of the user id
					userIdText = "操作用户：" + userId.substring(0, 3) + "****" + userId.substring(7);
				} else {
					userIdText = "操作用户：" + yyOperateRecordListBean.getUserId();
				}
			}
			tvControlHistoryUser.setText(userIdText);
			mLayoutTemperaturerecording.addView(recordingView);
		}


		/**
		 * 二级adapter
		 */
			public class itemAdapter extends BaseQuickAdapter<RetrospectControlModel.YyOperateRecordListBean, BaseViewHolder> {

			/**
			 * The nested adapter binds one operation record per row of
			 * item_control_history_retrospect, the same layout addRecordingView inflates.
			 */
			public itemAdapter() {
				super(R.layout.item_control_history_retrospect);
			}

			@Override
			protected void convert(BaseViewHolder helper, RetrospectControlModel.YyOperateRecordListBean item) {
				// Null fields fall back to "- -" after their label, the same rule addRecordingView
				// applies.
				helper.setText(R.id.tv_control_history_name, "设备名称：" + (item.getName() == null ? "- -" : item.getName()));
				helper.setText(R.id.tv_control_history_sn, "设备sn号：" + (item.getSnNumber() == null ? "- -" : item.getSnNumber()));
				helper.setText(R.id.tv_control_history_date, "操作时间：" + (item.getCreateTime() == null ? "- -" : item.getCreateTime()));
				helper.setText(R.id.tv_control_history_status, "操作事项：" + (item.getOperateDesc() == null ? "- -" : item.getOperateDesc()));

				String userIdText = "操作用户：--";
				if (item.getUserId() != null) {
					String userId = item.getUserId();
					// Ids of ten or more characters have the four characters at index 3 to 6
					// replaced with "****", so "0123456789" becomes "012****789". Shorter ids are
					// shown whole.
					if (userId.length() >= 10) {
						userIdText = "操作用户：" + userId.substring(0, 3) + "****" + userId.substring(7);
					} else {
						userIdText = "操作用户：" + item.getUserId();
					}
				}

				// The user text is either the masked id, the short id shown whole, or the "--"
				// default when the id is null.
				helper.setText(R.id.tv_control_history_user, userIdText);
			}			}

	}

}
