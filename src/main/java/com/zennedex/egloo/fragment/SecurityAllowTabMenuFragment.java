/*
 * A full-screen dialog fragment that manages devices in three tabs: approved devices, pending
 * requests and blocked devices. onCreateView binds the views, builds the tabs and attaches three
 * adapters that start with empty lists, and onStart fetches all three lists in one call. A row
 * button click goes through the adapter listener to a confirmation dialog, then to a request
 * method that calls a use case, shows a result dialog and fetches the lists again. The host
 * context stored in onAttach is shared by every step and is cast to Activity or BaseActivity, so
 * the host must be a BaseActivity.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.adapter.SecurityListAdapter;
import com.zennedex.egloo.base.BaseActivity;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.dialog.CustomOkCancelDialog;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.domain.usecase.user.auth.BlockAuthUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.DeleteAuthUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.GetAuthListUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.RejectAuthUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.UnblockAuthUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * The five use cases are resolved through Koin on first use, and every network call runs on the io
 * scheduler with its results delivered on the ui scheduler.
 */
public class SecurityAllowTabMenuFragment extends BaseDialogFragment {

	private static final String LOG_TAG = "SecuritySetup";

	/**
	 * Public tag name for this fragment.
	 */
	public static final String TAG = "SecurityAllowTabMenuFragment";

	@BindView(R.id.th_menu)
	TabHost mThMenu;

	@BindView(R.id.tv_actionbar_title)
	TextView mTvTitle;

	@BindView(R.id.lv_approved_device)
	ListView mLvApprovedDevice;
	@BindView(R.id.lv_request_device)
	ListView mLvRequestDevice;
	@BindView(R.id.lv_block_device)
	ListView mLvBlockDevice;

	/**
	 * One adapter per tab. Each adapter holds its own list type and row-action listener, and
	 * requestGetAuthList replaces their contents.
	 */
	private SecurityListAdapter mApprovedSubInfoAdapter;
	private SecurityListAdapter mRequestSubInfoAdapter;
	private SecurityListAdapter mBlockSubInfoAdapter;

	/**
	 * Set in onAttach. initTab uses it to inflate the tab indicators, and the request callbacks
	 * cast it to Activity or BaseActivity.
	 */
	private Context mContext;

	/**
	 * Tab tags in the same order as the titles and icons in initTab: index 0 is approved, 1 is
	 * request, 2 is block.
	 */
	private static final String[] TAB_SPEC_TAGS = new String[]{"APPROVE_DEVICE", "REQUEST_DEVICE", "BLOCK_DEVICE"};

	/**
	 * Each Lazy resolves its use case only on the first getValue(), so building the fragment does
	 * no dependency lookup.
	 */
	private Lazy<GetAuthListUseCase> getAuthListUseCase = KoinJavaComponent.inject(GetAuthListUseCase.class);
	private Lazy<DeleteAuthUseCase> deleteAuthUseCase = KoinJavaComponent.inject(DeleteAuthUseCase.class);
	private Lazy<RejectAuthUseCase> rejectAuthUseCase = KoinJavaComponent.inject(RejectAuthUseCase.class);
	private Lazy<BlockAuthUseCase> blockAuthUseCase = KoinJavaComponent.inject(BlockAuthUseCase.class);
	private Lazy<UnblockAuthUseCase> unblockAuthUseCase = KoinJavaComponent.inject(UnblockAuthUseCase.class);

	public static SecurityAllowTabMenuFragment newInstance() {
		return new SecurityAllowTabMenuFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_security_allow_tab_menu, container, false);
		// Binding must come before the three init calls, because they all use the bound views
		// (mTvTitle, mThMenu and the three ListViews).
		bindButterKnife(ButterKnife.bind(this, view));

		initActionBar();
		initTab();
		initTabContent();

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, not only the first. The lists are therefore refetched when the
		// screen becomes visible again, for example after the modify or allow dialog opened from a
		// row closes.
		requestGetAuthList();
	}

	private void initActionBar() {
		mTvTitle.setText(R.string.appsecurity_approvaldevice_title);
	}

	private void initTab() {
		// tabTitleList and tabIconResIds are matched by index with TAB_SPEC_TAGS, so a reorder
		// must change all three arrays together.
		String[] tabTitleList = {
				getString(R.string.appsecurity_approvaldevice_tab_menu_approve),
				getString(R.string.appsecurity_approvaldevice_tab_menu_request),
				getString(R.string.appsecurity_approvaldevice_tab_menu_block)
		};

		Integer[] tabIconResIds = {
				R.drawable.tab_menu_done_action,
				R.drawable.tab_menu_message_action,
				R.drawable.tab_menu_block_action
		};

		// A TabHost that is not hosted by a TabActivity must have setup() called before any tab is
		// added.
		mThMenu.setup();

		// Each tab's content is a view already in the layout (tab_content1 to tab_content3), so
		// switching tabs only toggles which ListView is visible.
		TabHost.TabSpec tab1 = mThMenu.newTabSpec(TAB_SPEC_TAGS[0]);
		tab1.setIndicator(createTabView(mContext, tabTitleList[0], tabIconResIds[0]));
		tab1.setContent(R.id.tab_content1);
		mThMenu.addTab(tab1);

		TabHost.TabSpec tab2 = mThMenu.newTabSpec(TAB_SPEC_TAGS[1]);
		tab2.setIndicator(createTabView(mContext, tabTitleList[1], tabIconResIds[1]));
		tab2.setContent(R.id.tab_content2);
		mThMenu.addTab(tab2);

		TabHost.TabSpec tab3 = mThMenu.newTabSpec(TAB_SPEC_TAGS[2]);
		tab3.setIndicator(createTabView(mContext, tabTitleList[2], tabIconResIds[2]));
		tab3.setContent(R.id.tab_content3);
		mThMenu.addTab(tab3);

		mThMenu.setCurrentTab(0);
	}

	private void initTabContent() {
		mApprovedSubInfoAdapter = new SecurityListAdapter(mContext);
		mRequestSubInfoAdapter = new SecurityListAdapter(mContext);
		mBlockSubInfoAdapter = new SecurityListAdapter(mContext);

		// The adapter reports a row action as a string plus the row position. If the item at that
		// position is not an AuthSubInfo, deviceId, subId and nickName stay null.
		mApprovedSubInfoAdapter.setListener((action, position)-> {
			Object obj = mApprovedSubInfoAdapter.getItem(position);
			String deviceId = null;
			String subId = null;
			String nickName = null;

			if (obj instanceof AccpResponse.AuthSubInfo) {
				AccpResponse.AuthSubInfo info = (AccpResponse.AuthSubInfo) obj;
				deviceId = info.getDeviceId();
				subId = info.getSubId();
				nickName = info.getNickname();
			}

			switch (action) {
				// The modify dialog gets subId, deviceId and nickname as arguments. Any of them
				// may be null here, because this branch does not check them.
				case "BUTTON_ICON_1_CLICK":
					Bundle bundle = new Bundle();
					bundle.putString("ARG_SUB_ID", subId);
					bundle.putString("ARG_DEVICE_ID", deviceId);
					bundle.putString("ARG_NICKNAME", nickName);

					SecurityModifySubFragment modifyDialog = SecurityModifySubFragment.newInstance();
                    modifyDialog.setArguments(bundle);
					modifyDialog.show(getActivity().getSupportFragmentManager(), "SecurityModifySubFragment");
					break;
				case "BUTTON_ICON_2_CLICK":
					// showDialogDeleteSubDevice returns without showing anything when nickName or
					// subId is null.
					showDialogDeleteSubDevice(nickName, subId);
					break;
			}
		});

		// For a pending request: icon 1 blocks the device, icon 2 rejects it, and icon 3 opens the
		// allow dialog. deviceId and message are null if the item is not an AuthRequestInfo.
		mRequestSubInfoAdapter.setListener((action, position)-> {
			Timber.d("SecurityAllowTabMenuFragment::onClickListener\n" + mRequestSubInfoAdapter.toString());

			String deviceId = null;
			String message = null;

			Object obj = mRequestSubInfoAdapter.getItem(position);

			if (obj instanceof AccpResponse.AuthRequestInfo) {
				AccpResponse.AuthRequestInfo info = (AccpResponse.AuthRequestInfo) obj;
				deviceId = info.getDeviceId();
				message = info.getMessage();
			}

			switch (action) {
			    case "BUTTON_ICON_1_CLICK":
					// The request's message is passed as the name shown in the confirmation text.
					showDialogBlockSubDevice(message, deviceId);
					break;
                case "BUTTON_ICON_2_CLICK":
				    showDialogRejectSubDevice(message, deviceId);
					break;
				case "BUTTON_ICON_3_CLICK":
					Bundle bundle = new Bundle();
                    bundle.putString("ARG_DEVICE_ID", deviceId);
                    bundle.putString("ARG_MESSAGE", message);
					// The allow dialog is given only the device id and message. Any later change
					// to the lists comes from the refetch in onStart.
					SecurityAllowSubFragment allowSubFragment = SecurityAllowSubFragment.newInstance();
					allowSubFragment.setArguments(bundle);
					allowSubFragment.show(getActivity().getSupportFragmentManager(), "SecurityAllowSubFragment");
					break;
			}
		});

		// Blocked rows are also read as AuthRequestInfo, and only the icon 1 action (unblock) is
		// handled. Any other action string is ignored.
		mBlockSubInfoAdapter.setListener((action, position)-> {
			String deviceId = null;
			String message = null;

			Object obj = mBlockSubInfoAdapter.getItem(position);

			if (obj instanceof AccpResponse.AuthRequestInfo) {
				AccpResponse.AuthRequestInfo info = (AccpResponse.AuthRequestInfo) obj;
				deviceId = info.getDeviceId();
				message = info.getMessage();
			}

			switch (action) {
				case "BUTTON_ICON_1_CLICK":
					showDialogUnBlockSubDevice(message, deviceId);
					break;
			}
		});

		// Empty lists are set so that all three ListViews have a typed adapter before the first
		// fetch returns.
		mApprovedSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.APPROVE, new ArrayList<>());
		mRequestSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.REQUEST, new ArrayList<>());
		mBlockSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.BLOCK, new ArrayList<>());

		mLvApprovedDevice.setAdapter(mApprovedSubInfoAdapter);
		mLvRequestDevice.setAdapter(mRequestSubInfoAdapter);
		mLvBlockDevice.setAdapter(mBlockSubInfoAdapter);
	}

	/**
	 * Inflated with a null parent because the TabHost adds the indicator view itself. Any layout
	 * params declared on the root of tab_security_list_menu are therefore not applied.
	 */
	private static View createTabView(final Context context, final String text, final int iconResId) {
		View view = LayoutInflater.from(context).inflate(R.layout.tab_security_list_menu, null);
		TextView titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText(text);

		ImageView iconImage = (ImageView) view.findViewById(R.id.iv_icon);
		iconImage.setImageResource(iconResId);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Runs before onCreateView, so mContext is set by the time initTab inflates the tab
		// indicators.
		mContext = context;
	}

	@OnClick(R.id.iv_actionbar_back_btn)
	protected void backButtonClickControl() {
		dismiss();
	}

	@Override
	public boolean doBackPressed() {
		// Closes the dialog on a back press, then returns false to the base class caller.
		dismiss();
		return false;
	}

	/****************************************************
	 *
	 * restful
	 *
	 ****************************************************/
    public void requestGetAuthList() {
		// The loading indicator is hidden in both the success and the error callback, so it never
		// stays on after the call ends.
		showLoadingIndicator();

		// The use case emits one result holding three lists: approved sub info (first), pending
		// requests (second) and blocked requests (third).
		addDisposable(getAuthListUseCase.getValue().invoke()
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(data -> {
					hideLoadingIndicator();

					List<AccpResponse.AuthSubInfo> approved = data.getFirst();

					// Each list is copied into a new ArrayList before it goes to its adapter, so
					// the adapter does not hold the list object returned by the use case.
					if (mApprovedSubInfoAdapter != null)
						mApprovedSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.APPROVE, new ArrayList<>(approved));

					List<AccpResponse.AuthRequestInfo> request = data.getSecond();

					if (mRequestSubInfoAdapter != null)
						mRequestSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.REQUEST, new ArrayList<>(request));

					List<AccpResponse.AuthRequestInfo> block = data.getThird();

					if (mBlockSubInfoAdapter != null)
						mBlockSubInfoAdapter.setSubList(SecurityListAdapter.LIST_TYPE.BLOCK, new ArrayList<>(block));

				}, throwable -> {
					Timber.e(throwable);
					hideLoadingIndicator();
					// Reports a failed fetch through a dialog on the host activity, passing the
					// throwable. The lists keep whatever they showed before the failure.
					Dialog.show((Activity) mContext, R.string.appsecurity_approvaldevice_alert_title_get_fail_devicelist, R.string.appsecurity_approvaldevice_alert_msg_get_fail_devicelist, throwable, false);
				}));
    }

	public void showDialogDeleteSubDevice(final String nickName, final String subId) {

		// Logs the values taken from the clicked row before they are checked.
		Timber.d("[DELETE_DEVICE] SecurityAllowTabMenuFragment::showDialogDeleteSubDevice\ndata {\n\t\t'nickName':" + nickName + ",\n\t\tsubId:"+ subId + ",\n\t\t\n}");

		// Both values are needed: nickName fills the message and subId identifies what to delete.
		// If either is null, the click does nothing.
		if (nickName == null || subId == null)
			return;

		// The nickname is substituted into the format placeholder of the remove-device message.
		String removeDeviceMessage = String.format(getResources()
				.getString(R.string.appsecurity_approvaldevice_alert_msg_remove_device), nickName);

		CustomOkCancelDialog customDialog = new CustomOkCancelDialog(getContext());
		customDialog.CustomSetTitle(R.string.appsecurity_approvaldevice_alert_title_remove_device);
		// Made non-cancelable, so only the No or Yes button can close the dialog.
		customDialog.setCancelable(false);
		customDialog.CustomSetMessage(removeDeviceMessage);
		customDialog.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the delete request starts, so the loading
				// indicator is not shown under the open dialog.
				customDialog.dismiss();
				requestDeleteSub(subId);
			}
		});

		customDialog.show();
	}

	public void showDialogRejectSubDevice(final String name, final String deviceId) {
		Timber.d("[REJECT_DEVICE] SecurityAllowTabMenuFragment::showDialogRejectSubDevice\ndata {\n\t\t'message':" + name + ",\n\t\tdeviceId:"+ deviceId + ",\n\t\t\n}");

		// Only deviceId is required. name may be null, and String.format then inserts the text
		// "null" into the message.
		if (deviceId == null)
			return;

		String rejectDeviceMessage = String.format(getResources()
				.getString(R.string.appsecurity_approvaldevice_alert_msg_reject), name);

		CustomOkCancelDialog customDialog = new CustomOkCancelDialog(getContext());
		customDialog.CustomSetTitle(R.string.appsecurity_approvaldevice_alert_title_reject);
		customDialog.setCancelable(false);
		customDialog.CustomSetMessage(rejectDeviceMessage);
		// Unlike the delete dialog, the reject dialog adds a second line from a string resource.
		customDialog.CustomSetSubMessage(R.string.appsecurity_approvaldevice_alert_msg_reject_sub);
		customDialog.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				requestRejectSub(deviceId);
			}
		});

		// The dialog was just created, so this check passes and the dialog is shown once for each
		// call.
		if (!customDialog.isShowing()) {
			customDialog.show();
		}
	}

	public void showDialogBlockSubDevice(final String name, final String deviceId) {
		Timber.d("[BLOCK_DEVICE] SecurityAllowTabMenuFragment::showDialogBlockSubDevice\ndata {\n\t\t'message':" + name + ",\n\t\tdeviceId:"+ deviceId + ",\n\t\t\n}");

		// As with reject, a null deviceId skips the dialog and no block request is sent.
		if (deviceId == null)
			return;
		String blockDeviceMessage = String.format(getResources()
				.getString(R.string.appsecurity_approvaldevice_alert_msg_block), name);

		CustomOkCancelDialog customDialog = new CustomOkCancelDialog(getContext());
		customDialog.CustomSetTitle(R.string.appsecurity_approvaldevice_alert_title_block);
		customDialog.setCancelable(false);
		customDialog.CustomSetMessage(blockDeviceMessage);
		customDialog.CustomSetSubMessage(R.string.appsecurity_approvaldevice_alert_msg_block_sub);
		customDialog.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				// The block call is made only after the user confirms.
				requestBlockSub(deviceId);
			}
		});

		if (!customDialog.isShowing()) {
			customDialog.show();
		}
	}

	public void showDialogUnBlockSubDevice(final String name, final String deviceId) {

		Timber.d("[UNBLOCK_DEVICE] SecurityAllowTabMenuFragment::showDialogUnBlockSubDevice\ndata {\n\t\t'message':" + name + ",\n\t\tdeviceId:"+ deviceId + ",\n\t\t\n}");

		// A blocked row whose item was not an AuthRequestInfo arrives here with a null deviceId
		// and does nothing.
		if (deviceId == null)
			return;

		String unblockDeviceMessage = String.format(getResources()
				.getString(R.string.appsecurity_approvaldevice_alert_msg_unblock), name);

		CustomOkCancelDialog customDialog = new CustomOkCancelDialog(getContext());
		customDialog.CustomSetTitle(R.string.appsecurity_approvaldevice_alert_title_unblock);
		customDialog.setCancelable(false);
		customDialog.CustomSetMessage(unblockDeviceMessage);
		customDialog.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				// The unblock call is made only after the user confirms.
				requestUnblockSub(deviceId);
			}
		});

		if (!customDialog.isShowing()) {
			customDialog.show();
		}
	}

	/**
	 * The delete use case signals only completion or an error. On success, a result dialog appears
	 * and the three lists are fetched again.
	 */
	public void requestDeleteSub(String subId) {

		showLoadingIndicator();
		addDisposable(deleteAuthUseCase.getValue().invoke(subId)
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(() -> {
					hideLoadingIndicator();
					((BaseActivity) mContext).showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_remove_device, R.string.appsecurity_approvaldevice_alert_msg_remove_deivce_success, false);
					requestGetAuthList();
				}, throwable -> {
					Timber.e(throwable);
					hideLoadingIndicator();

					BaseActivity act = (BaseActivity) mContext;

					// A 403 HTTP response shows a can-not-find-device dialog that leads to login.
					// Any other failure shows the generic failure dialog with the error code taken
					// from the throwable.
					if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403)
						act.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_remove_device_fail, R.string.appsecurity_alert_msg_can_not_found_device);
					else
						act.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_remove_device_fail, R.string.appsecurity_approvaldevice_alert_msg_remove_device_fail, throwable, false);
				}));
    }

	/**
	 * The device id is wrapped in an AuthRequestReject body. The block and unblock requests below
	 * wrap theirs the same way.
	 */
	public void requestRejectSub(String deviceId) {

		showLoadingIndicator();

		AccpRequest.AuthRequestReject reject = new AccpRequest.AuthRequestReject(deviceId);

		addDisposable(rejectAuthUseCase.getValue().invoke(reject)
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(() -> {
					hideLoadingIndicator();
					((BaseActivity) mContext).showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_reject, R.string.appsecurity_approvaldevice_alert_msg_reject_success, false);
					// The lists are refetched after success, so the rejected device leaves the
					// request tab once the new lists arrive.
					requestGetAuthList();
						}, throwable -> {
					Timber.e( throwable);
					hideLoadingIndicator();

					BaseActivity act = (BaseActivity) mContext;

					if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403)
						act.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_reject_fail, R.string.appsecurity_alert_msg_can_not_found_device);
					else
						act.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_reject_fail, R.string.appsecurity_approvaldevice_alert_msg_reject_fail, throwable, false);
				}));
	}

	/**
	 * Same flow as requestRejectSub: on success, a result dialog and a refetch; on a 403, the
	 * go-login dialog; otherwise, the error-code dialog.
	 */
	public void requestBlockSub(String deviceId) {

		showLoadingIndicator();

		AccpRequest.AuthRequestReject reject = new AccpRequest.AuthRequestReject(deviceId);

		addDisposable(blockAuthUseCase.getValue().invoke(reject)
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(() -> {
					hideLoadingIndicator();
					((BaseActivity) mContext).showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_block, R.string.appsecurity_approvaldevice_alert_msg_block_success, false);
					// After the refetch, a successfully blocked device appears in whichever list
					// the server returns it in.
					requestGetAuthList();
				}, throwable -> {
					Timber.e( throwable);
					hideLoadingIndicator();

					BaseActivity act = (BaseActivity) mContext;

					if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403)
						act.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_block_fail, R.string.appsecurity_alert_msg_can_not_found_device);
					else
						act.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_block_fail, R.string.appsecurity_approvaldevice_alert_msg_block_fail, throwable, false);
				}));
	}

	/**
	 * Same flow as requestBlockSub. It uses the unblock use case and the unblock success and
	 * failure strings.
	 */
	public void requestUnblockSub(String deviceId) {

		showLoadingIndicator();

		AccpRequest.AuthRequestReject reject = new AccpRequest.AuthRequestReject(deviceId);

		addDisposable(unblockAuthUseCase.getValue().invoke(reject)
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(() -> {
					hideLoadingIndicator();
					((BaseActivity) mContext).showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_unblock, R.string.appsecurity_approvaldevice_alert_msg_unblock_success, false);
					// The refetch updates all three tabs, so an unblocked device leaves the block
					// tab after the lists reload.
					requestGetAuthList();
				}, throwable -> {
					Timber.e( throwable);
					hideLoadingIndicator();

					BaseActivity act = (BaseActivity) mContext;

					if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403)
						act.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_unblock_fail, R.string.appsecurity_alert_msg_can_not_found_device);
					else
						act.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_unblock_fail, R.string.appsecurity_approvaldevice_alert_msg_unblock_fail, throwable, false);
				}));
	}
}
