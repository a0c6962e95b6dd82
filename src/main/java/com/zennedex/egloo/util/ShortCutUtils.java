package com.zennedex.egloo.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.zennedex.egloo.R;
import com.zennedex.egloo.main.MainActivity;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ShortCutUtils {
    private static final String LOG_TAG = "ShortCutUtils";

    /**
     * 바로 가기 생성 처리
     * @param ctx 액티비티
     * @param email 이메일
     * @param camId 카메라 아이디
     * @param camName 카메라 이름
     * @param rank 우선순위
     */
    public static void createShortCut(Context ctx, String email, int camId, String camName, int rank) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createShortcutNew(ctx, email, camId, camName, rank);
        else createShortCutOld(ctx, email, camId, camName);
    }

    public static void removeShortCut(Context ctx, int camId) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) removeShortCutNew(ctx, camId);
    }
    /**
     * Desc: 바로가기 등록하기 (안드로이드 8 버전 미만용)
     * @param ctx       액티비티
     * @param email     이메일
     * @param camId     카메라 ID
     * @param camName   카메라 이름
     */
    private static void createShortCutOld(Context ctx, String email, int camId, String camName) {
        Timber.i("[CREATE_SHORTCUT] ShortCutUtils::createShortCutOld " + camId + ": " + camName);

        Intent mainActivityIntent = new Intent(ctx, MainActivity.class);
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainActivityIntent.putExtra("com.zennedex.egloo.ARG_CAM_ID", camId);
        mainActivityIntent.putExtra("com.zennedex.egloo.ARG_START_BY_SHORTCUT", true);

        //  액션 메인과 시작 액티비티를 연결한다
        mainActivityIntent.setAction(Intent.ACTION_MAIN);

        //  CREATE_SHORTCUT 설정
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainActivityIntent);

        //  카메라 등록 명이 없을 경우에는  앱 이름을 바로 가기 명으로 사용
        if(!TextUtils.isEmpty(camName.trim()))  shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, camName);
        else shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ctx.getString(R.string.app_name));

        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(ctx.getApplicationContext(), R.mipmap.ic_launcher));

        shortcutIntent.putExtra("duplicate", false);     //  복사본 생성 방지
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

        ctx.getApplicationContext().sendBroadcast(shortcutIntent);
    }

    //  바로 가기 삭제 처리
    private static void removeShortCutNew(Context ctx, int camId) {
        ShortcutManager shortcutManager = ctx.getSystemService(ShortcutManager.class);
        //  인텐트 설정
        List<String> shortCutIds = Collections.singletonList(String.valueOf(camId));
        shortcutManager.removeDynamicShortcuts(shortCutIds);
        //  고정(핀) 바로 가기는 앱에서 삭제할 수 없으므로 비활성화
        shortcutManager.disableShortcuts(shortCutIds);
    }

    //  모든 바로 가기 삭제
    private static void removeAllShortCutNew(Context ctx) {
        ShortcutManager shortcutManager = ctx.getSystemService(ShortcutManager.class);
        shortcutManager.removeAllDynamicShortcuts();
    }

    /**
     * 기기에 바로 가기 등록하기
     * Desc: 바로가기 생성 처리 - 안드로이드 8버전이상  -
     * @param ctx 액티비티
     * @param email 이메일
     * @param camId 카메라 아이디
     * @param camName 카메라 이름
     * @param rank 우선순위
     */
    private static void createShortcutNew(Context ctx, String email, int camId, String camName, int rank) {
        //  바로가기 생성
        ShortcutManager shortcutManager = ctx.getSystemService(ShortcutManager.class);

        //  ShortCutInfoBuilder 생성
        ShortcutInfo.Builder shortcutInfoBuilder =
            new ShortcutInfo.Builder(ctx, String.valueOf(camId));

        //  아이콘 설정
        shortcutInfoBuilder.setIcon(Icon.createWithResource(ctx, R.mipmap.ic_launcher));

        //  컨텐츠 설정
        //  카메라 등록 명이 없을 경우에는  앱 이름을 바로 가기 명으로 사용
        if(!TextUtils.isEmpty(camName.trim())) {
            shortcutInfoBuilder.setShortLabel(camName);
            shortcutInfoBuilder.setLongLabel(camName);
        }
        else {
            shortcutInfoBuilder.setShortLabel(ctx.getString(R.string.app_name));
            shortcutInfoBuilder.setLongLabel(ctx.getString(R.string.app_name));
        }

        //  바로가기 순서 설정
        shortcutInfoBuilder.setRank(rank);

        Intent startMain = new Intent(ctx, MainActivity.class);

        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startMain.putExtra("com.zennedex.egloo.ARG_CAM_ID", camId);
        startMain.putExtra("com.zennedex.egloo.ARG_START_BY_SHORTCUT", true);

        //  액션 메인과 시작 액티비티를 연결한다
        startMain.setAction(Intent.ACTION_MAIN);



        shortcutInfoBuilder.setIntent(startMain).build();

        //  ShortenIntent 생성
        Intent shortcutIntent = shortcutManager.createShortcutResultIntent(shortcutInfoBuilder.build());

        //  action 설정 후 중복 방지
        shortcutIntent.setAction("android.intent.action.MAIN");
        shortcutIntent.putExtra("duplicate", false);     //  복사본 생성 방지

        //  intent 생성
        PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(ctx, 0, shortcutIntent, 0);

        //  이전에 비활성화된 같은 ID의 바로 가기가 있으면 다시 활성화
        shortcutManager.enableShortcuts(Collections.singletonList(String.valueOf(camId)));

        if (shortcutManager.isRequestPinShortcutSupported()) {
            shortcutManager.requestPinShortcut(
                shortcutInfoBuilder.build(),
                shortcutCallbackIntent.getIntentSender());
        }

    }

    /**
     * Desc:
     * @param baseBmp: 기본이 되는 비트맵 이미지
     * @param cornerDips: 모서리 둥근 정도
     * @return: 배경으로 추출된 비트맵
     *
     */
    private static Bitmap createShortcutIcon(Context ctx, Bitmap baseBmp, int cornerDips)  {
        //  전달 된 이미지의 가로/세로 비율을 확인한다 (height / width)
        double widthHeightRatio = baseBmp.getHeight() / (double)baseBmp.getWidth();

        //  아이콘 기준(앱 아이콘), 크기를 1/4로 축소
        Bitmap iconBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
        final Bitmap resizeIconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconBitmap.getWidth()/4, iconBitmap.getHeight()/4, true);

        //  카드 넓이는 앱 아이콘 넓이보다 10 작게 맞춤
        int cardWidth = iconBitmap.getWidth() - 10;
        //  카드의 높이를 생성 (이미지 넓이에 비율에 따른 높이를 파악해서 생성)
        int cardHeight = (int)(cardWidth * widthHeightRatio);

        final Bitmap resizeBaseBitmap = Bitmap.createScaledBitmap(baseBmp, cardWidth, cardHeight, true);

        //  이미지 생성과 드로잉을 위한 캔버스 설정
        final Bitmap result = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);

        //  캔버스 상황에서의 페인트 생성
        final Paint paint = new Paint();
        final Rect canvasRect = new Rect(0, 0, result.getWidth(), result.getHeight());
        final RectF canvasRectF = new RectF(canvasRect);

        float roundPx = convertDipsToPixels(ctx, cornerDips);
        paint.setAntiAlias(true);

        //  캔버스 투명화
        canvas.drawARGB(0, 0, 0, 0);

        //  페인트 색상
        paint.setColor(0x424242);

        //  캔버스 상에 라운드 사각형을 그림
        canvas.drawRoundRect(canvasRectF, roundPx, roundPx, paint);

        //  캔버스상의 페인트를 진입시키고 in 모드
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //  넓이가 넓을 경우 위아래 라운드 밖으로 나옴
        int startX = (result.getWidth() - resizeBaseBitmap.getWidth()) / 2;
        int startY = (result.getHeight() - resizeBaseBitmap.getHeight()) / 2;
        int endX = startX + resizeBaseBitmap.getWidth();
        int endY = startY + resizeBaseBitmap.getHeight();

        //  라운드와 이미지의 사이 좌표를 구함
        final Rect resizeBaseRect = new Rect(startX, startY, endX, endY);

        //  이미지를 라운드 가운데 위치하도록 변경해서 그림
        canvas.drawBitmap(resizeBaseBitmap, null, resizeBaseRect, null);

        //  앱 아이콘을 우측 하단에 1/4 크기 만큼 위치하게 변경한다.
        int iconStartX = result.getWidth() - resizeIconBitmap.getWidth();
        int iconStartY = endY - (resizeIconBitmap.getHeight() / 4 * 3);
        int iconEndX = iconStartX + resizeIconBitmap.getWidth();
        int iconEndY = endY + (resizeIconBitmap.getHeight() / 4);
        final Rect resizeIconRect = new Rect(iconStartX, iconStartY, iconEndX, iconEndY);

        canvas.drawBitmap(iconBitmap, null, resizeIconRect, null);

        return result;
    }

    /**
     * DIP를 Pixel로 변환
     * @param context   컨텍스트
     * @param dipValue  DIP
     * @return          Pixel
     */
    private static int convertDipsToPixels(Context context, int dipValue) {
        return (int)(dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
