/*
 * Shows the cameras shared from this account and lets the user add, modify or delete shares. On
 * create it loads the account's shared auth info list, and only when that list is non-empty does
 * it go on to load the shared camera list into the adapter. The auth info list is kept in a field
 * and passed to the add and modify dialogs, and a successful delete reloads the shared list. Each
 * request shows a loading indicator, runs on the io scheduler, delivers on the ui scheduler and
 * hides the indicator on both outcomes.
 */
package com.zennedex.egloo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.adapter.SharedCameraListAdapter;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.core.model.SharedAuthInfo;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.fragment.CameraShareFragmentDialog;
import com.zennedex.egloo.revision.domain.device.share.DeleteDeviceSharedUseCase;
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedAuthInfoListUseCase;
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedListUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class CameraShareActivity extends EglooActivity {

    private SharedCameraListAdapter mSharedCameraListAdapter;

    @BindView(R.id.listview_shared_camera_list)
    ListView mLvSharedCamera;

    @BindView(R.id.textview_nodata)
    TextView mTvNodata;

    @BindView(R.id.back_button)
    ImageButton mBackBtn;

    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;

    @BindView(R.id.button_bottom_add)
    Button mAddBtn;

    //UseCase
    private Lazy<GetDeviceSharedListUseCase> getDeviceSharedListUseCase = KoinJavaComponent.inject(GetDeviceSharedListUseCase.class);
    /**
     * Koin injections are lazy: each use case is resolved on its first getValue call, not when the
     * activity is constructed.
     */
    private Lazy<GetDeviceSharedAuthInfoListUseCase> getDeviceSharedAuthInfoListUseCase = KoinJavaComponent.inject(GetDeviceSharedAuthInfoListUseCase.class);
    private Lazy<DeleteDeviceSharedUseCase> deleteDeviceSharedUseCase = KoinJavaComponent.inject(DeleteDeviceSharedUseCase.class);

    /**
     * Filled only by a successful auth info load; while it is empty the add button does nothing.
     */
    private ArrayList<SharedAuthInfo> sharedAuthInfos = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraShareActivity.class);
        // NEW_TASK lets callers start this from a non-activity context; SINGLE_TOP reuses an
        // instance already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_share);

        // Must follow setContentView, since the bindings look the views up in the content just
        // set.
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.camerashare_title));

        // Initializing the list adapter
        mSharedCameraListAdapter = new SharedCameraListAdapter(this);
        // Starts with an empty list so the ListView has valid data before the first load returns.
        mSharedCameraListAdapter.setSharedCameraList(new ArrayList<>());
        mLvSharedCamera.setAdapter(mSharedCameraListAdapter);

        loadSharedAuthInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired to the back button by the generated binding class; it just closes the activity.
     */
    @OnClick({R.id.back_button})
    public void OnClickTopMenuControl(View view) {

        int viewID = view.getId();
        if (viewID == R.id.back_button) {
            finish();
        }

    }

    @OnClick({R.id.button_bottom_add})
    public void OnClickControl(View view) {

        int viewID = view.getId();

        if (viewID == R.id.button_bottom_add) {
            // Guard: the dialog is not opened until auth info has loaded.
            if (sharedAuthInfos.isEmpty()) return;

            showAddDialog();
        }
    }

    private void showAddDialog() {
        CameraShareFragmentDialog cameraShareFragmentDialog = CameraShareFragmentDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARED_AUTH_INFOS", sharedAuthInfos);
        // Add differs from modify only in these arguments and the tag: empty nickname and account,
        // and camera id -1.
        bundle.putString("SHARED_CAMERA_NICKNAME", "");
        bundle.putString("SHARED_CAMERA_ACCOUNT", "");
        bundle.putInt("SHARED_CAMERA_ID", -1);
        cameraShareFragmentDialog.setArguments(bundle);
        cameraShareFragmentDialog.show(getSupportFragmentManager(), "CameraShareAdd");
    }

    public void showModifyDialog(int cameraId, String account, String nickName ) {
        CameraShareFragmentDialog cameraShareFragmentDialog = CameraShareFragmentDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARED_AUTH_INFOS", sharedAuthInfos);
        bundle.putString("SHARED_CAMERA_NICKNAME", nickName);
        bundle.putString("SHARED_CAMERA_ACCOUNT", account);
        bundle.putInt("SHARED_CAMERA_ID", cameraId);
        cameraShareFragmentDialog.setArguments(bundle);
        cameraShareFragmentDialog.show(getSupportFragmentManager(), "CameraShareModify");
    }

    //공유 카메라 리스트 내부의 계정 리스트 로드 
    public void loadSharedAuthInfo() {
        showLoadingIndicator();

        addDisposable(getDeviceSharedAuthInfoListUseCase.getValue()
                .invoke()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    hideLoadingIndicator();
                    // An empty auth list shows a notice instead, and the shared list is never
                    // loaded on that path.
                    if (!data.isEmpty()) {
                        handleLoadSharedAuthInfoSucceed(data);
                    } else {
                        showDialogDefault(R.string.camerashare_alert_title,
                                R.string.device_list_notice_registered_device_nothing,
                                true);
                    }
                }, throwable -> {
                    hideLoadingIndicator();
                    handleLoadSharedAuthInfoFailed(throwable);
                }));
    }

    private void handleLoadSharedAuthInfoSucceed(List<SharedAuthInfo> data) {
        // Replaces the contents in place, so the field keeps pointing at the same list object,
        // then chains into loading the shared list.
        sharedAuthInfos.clear();
        sharedAuthInfos.addAll(data);
        resetSharedList();
    }

    private void handleLoadSharedAuthInfoFailed(Throwable throwable) {
        showDialogWithErrCode(
                R.string.camerashare_alert_title,
                R.string.camerashare_alert_msg_get_fail,
                throwable,
                true);
    }

    //공유된 리스트 로드(RS)
    public void resetSharedList() {
        // Also rerun after each successful delete to refresh the shown list.
        showLoadingIndicator();

        addDisposable(getDeviceSharedListUseCase.getValue()
                .invoke()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    hideLoadingIndicator();
                    handleResetSharedListSucceed(data);
                }, throwable -> {
                    hideLoadingIndicator();
                    handleResetSharedListFailed(throwable);
                }));
    }

    private void handleResetSharedListSucceed(List<AccpResponse.SharedInfo> data) {
        // INVISIBLE hides a view but keeps its layout space, so the two views swap without the
        // layout shifting.
        if (data.size() != 0) {
            mTvNodata.setVisibility(View.INVISIBLE);
            mLvSharedCamera.setVisibility(View.VISIBLE);
        } else {
            mTvNodata.setVisibility(View.VISIBLE);
            mLvSharedCamera.setVisibility(View.INVISIBLE);
        }

        // The adapter is updated even when the list is empty, clearing rows left from a previous
        // load.
        mSharedCameraListAdapter.setSharedCameraList(data);
    }

    private void handleResetSharedListFailed(Throwable throwable) {
        showDialogWithErrCode(
                R.string.camerashare_alert_title,
                R.string.camerashare_alert_msg_get_fail,
                throwable,
                true);
    }

    //공유된 카메라 삭제
    public void deleteSharedCamera(int cameraId, String account) {
        showLoadingIndicator();

        addDisposable(deleteDeviceSharedUseCase.getValue()
                .invoke(cameraId, account)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();
                    handleDeleteSharedSucceed();
                }, throwable -> {
                    // Only this error path also logs the throwable before showing the dialog.
                    Timber.e(throwable);
                    hideLoadingIndicator();
                    handleDeleteSharedFailed(throwable);
                }));
    }

    private void handleDeleteSharedSucceed() {
        resetSharedList();
    }

    private void handleDeleteSharedFailed(Throwable throwable) {
        // Unlike the load failures, this call passes false as the last argument.
        showDialogWithErrCode(
                R.string.camerashare_alert_title,
                R.string.camerashare_alert_msg_delete_fail,
                throwable,
                false);
    }

}
