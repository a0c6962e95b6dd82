package kr.co.dratelix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 단말에 설치된 앱(결제 앱 등)의 설치 여부 확인
 */
public class PackageState {

    private final Context mContext;

    public PackageState(Context context) {
        mContext = context;
    }

    /** 사용자가 내려받아 설치한 앱 중에 packageName이 있는지 */
    public boolean getPackageDownloadInstallState(String packageName) {
        List<ApplicationInfo> apps = mContext.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** 시스템 앱을 포함한 설치된 앱 전체 중에 packageName이 있는지 */
    public boolean getPackageAllInstallState(String packageName) {
        List<ApplicationInfo> apps = mContext.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            if (app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
