/*
 * Loads a greenhouse's control-log records page by page through a GET request and lists them
 * inside one page of a CustomScrollViewPager. lazyLoad restarts at page 1, and the footer tag
 * gates further loads by click. getList shares mIndex, the footer tag and the adapter's data with
 * its callback. After each successful response, the fragment asks the pager to reset the height
 * for its position. Each row lists a day's log entries by inflating a view per entry into a
 * LinearLayout.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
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
import com.lzy.okgo.request.GetRequest;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ControlHistoryModel;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.RetrospectDTOModel;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TraceabilityControlFragment extends BaseLazyFragment {

	LinearLayout footer;
	TextView footerState;

	/**
	 * index is this fragment's position in viewPager, used both to register the root view and in
	 * resetHeight. id is sent as ghouseId.
	 */
	private int index;
	private String id;
	private String sId;
	@BindView(R.id.rv_traceability)
	RecyclerView mRecyclerView;

	private Adapter mAdapter;
	private CustomScrollViewPager viewPager;
    View mFooterView;

	private final int PAGE_SIZE = 5;
	private int mIndex = 1;

	/**
	 * All state arrives through this constructor, including the pager reference, and nothing is
	 * put into an arguments Bundle.
	 */
	public TraceabilityControlFragment(CustomScrollViewPager viewPager, int index, String id, String sId) {
		this.index = index;
		this.id = id;
		this.sId = sId;
		this.viewPager = viewPager;
	}

	@Override
	protected View addContentView() {
		return View.inflate(getContext(), R.layout.fragment_traceability, null);

	}

	@Override
	protected void onInitView() {
	      initHeadView();
		// The inflated root view is handed to the pager for position index, the same position
		// later passed to resetHeight.
		viewPager.setObjectForPosition(mRootView, index);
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

	}

	/**
	 * Query parameters are sent as strings: ghouseId, dataType "control_log", page (from mIndex)
	 * and limit "5", which matches PAGE_SIZE.
	 */
	void getList() {
		EventBus.getDefault().post(new EventCenter.ShowDialog(true));
		Map<String, String> map = new HashMap<>();

		map.put("ghouseId", id);
		map.put("dataType", "control_log");
		map.put("page", mIndex + "");
		map.put("limit", "5");

		final GetRequest<BaseModel<MyBaseListModel<RetrospectDTOModel>>> request = OkGo.<BaseModel<MyBaseListModel<RetrospectDTOModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETRETROSPECT).tag(this);
		request.params(map);
		request.execute(new MyCallback<BaseModel<MyBaseListModel<RetrospectDTOModel>>>() {
			@Override
			public void onMyError(Response response) {
				tos(getString(R.string.nodata));
				footer.setVisibility(View.GONE);
				footer.setTag("0");
				EventBus.getDefault().post(new EventCenter.ShowDialog(false));
				if (mIndex == 1) {
					EventBus.getDefault().post(new EventCenter.ScrollBack(true));
				}
			}

			@Override
			public void onSuccess(Response<BaseModel<MyBaseListModel<RetrospectDTOModel>>> response) {
				EventBus.getDefault().post(new EventCenter.ShowDialog(false));
				if (response.body().success) {
					// On page 1 the rows are cleared even when result is null, so a null result
					// leaves an empty list.
					if (mIndex == 1) {
						mAdapter.getData().clear();
						if (response.body().result != null) {
							mAdapter.setNewData(response.body().result.getData());
						}
					} else if (response.body().result != null) {
						mAdapter.addData(response.body().result.getData());
					}
					// A full page means more data may follow
					if (response.body().result != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
						footer.setVisibility(View.VISIBLE);
						footer.setTag("1");
						footerState.setText("点击加载更多数据");
					} else {
						footer.setVisibility(View.VISIBLE);
						footer.setTag("0");
						footerState.setText("没有更多数据了");
					}
                    mAdapter.notifyDataSetChanged();
					// This runs after the adapter is notified, and only on success, so the pager's
					// height is recalculated for the new rows.
					viewPager.resetHeight(index);
					if (mIndex == 1) {
						EventBus.getDefault().post(new EventCenter.ScrollBack(true));
					}
					// mIndex advances only here, so after page 1 loads, the next click requests
					// page 2.
					mIndex++;
				} else {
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
	 * Each row shows a date with a process description, followed by one inflated view per control
	 * log, and a vertical line sized to the reHeight view.
	 */
	public class Adapter extends BaseQuickAdapter<RetrospectDTOModel, BaseViewHolder> {

		public Adapter() {
			super(R.layout.item_fragment_control_traceability);
		}

		@Override
		protected void convert(BaseViewHolder helper, RetrospectDTOModel item) {
			View mReHeightView = helper.getView(R.id.reHeight);
			View mLineView = helper.getView(R.id.lienView);
			LinearLayout mLayoutTemperaturerecording = helper.getView(R.id.layout_temperature);
			// Holders are reused, so the log views from the row previously bound here must be
			// removed first, or they would pile up.
			mLayoutTemperaturerecording.removeAllViews();

			// This keeps the first ten characters, the length of a yyyy-MM-dd date. A dataDate
			// shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
			String localDate = item.getDataDate().substring(0, "2018-01-01".length());
			helper.setText(R.id.tv_date_and_description, localDate + getDesp(item.getSiProcess()));

			if (item.getControlLogsDTOS() != null && item.getControlLogsDTOS().size() != 0) {
				for (int i = 0; i < item.getControlLogsDTOS().size(); i++) {
					ControlHistoryModel temperaturerecordingBean = item.getControlLogsDTOS().get(i);

					// Each ControlHistoryModel adds one view, with its control date as the name
					// and its log description as the content.
					addRecordingView(temperaturerecordingBean.getControlDate(), temperaturerecordingBean.getLogDesc(), mLayoutTemperaturerecording);
				}

			}

			// The line is 2 px wide and takes reHeight's height at bind time, with a 20 dp left
			// margin converted to pixels.
			RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(mReHeightView));
			lineLayoutParams.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
			mLineView.setLayoutParams(lineLayoutParams);
		}

		/**
		 * Inflates an item_recording view, fills its two text views and appends it to the row's
		 * layout.
		 */
		private void addRecordingView(String dev, String recording, LinearLayout mLayoutTemperaturerecording) {
			View recordingView = View.inflate(mContext, R.layout.item_recording, null);
			TextView mTvRecordingName = (TextView) recordingView.findViewById(R.id.tv_recording_name);
			TextView mTvRecordingContent = (TextView) recordingView.findViewById(R.id.tv_recording_content);
			mTvRecordingName.setText(dev);
			mTvRecordingContent.setText(recording);
			mLayoutTemperaturerecording.addView(recordingView);
		}
	}
}
