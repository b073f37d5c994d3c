/*
 * Lets the user load a picture, pan and pinch-zoom it, then move a selection box over it to read
 * one pixel's coordinates, ARGB values and hex code. Touch input runs in two modes switched by
 * suo. While locked, drags move the box, and onTouchEvent maps the box center back through
 * imageMatrix to a bitmap pixel and repaints the floating color card. While unlocked, drags and
 * pinches edit imageMatrix, and repeated taps call fitImageToScreen. choose opens the system
 * picker with request code 101; onActivityResult decodes the first chosen image into bitmap and
 * fits it. copy puts whatever hexText shows on the clipboard.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.ralrobex.pic_toolslibrary.utils.SelectView;
import com.nicai.caixunhelper.R;

import app.click.ColorPickerHelper;
import app.click.FinishClickListener;
import app.util.AdManager;
import app.util.DialogUtils;
import app.util.StorageUtils;
import util.TapDetector;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;

//图片颜色提取主类
public class PICColorActivity extends androidx.appcompat.app.AppCompatActivity {

    public ImageView imageView;   //定义一个imageView用于显示图片
    public SelectView selectView;  //自定义选择框
    public CardView cardView;

    public TextView coordXText; //x坐标
    public TextView coordYText; //y坐标
    public TextView alphaText; //像素点透明度
    public TextView hexText; //16进制颜色码
    public TextView greenText; //rgb中g的值
    public TextView blueText; //rgb中b的值
    public TextView redText; //rgb中r的值
    public View menuView;

    public Button lockButton;
    /**
     * Updated after every locked-mode move, so each move adds only the distance since the previous
     * event rather than since the finger went down.
     */
    public PointF lastTouchPoint;       //手指在屏幕上滑动时，记录上一个的位置
    /**
     * Holds bitmap pixel units and keeps the fraction; it is truncated to whole pixels only when a
     * pixel is read.
     */
    public PointF pickPoint;         //  选框中的点在图片上的位置
    public TapDetector tapDetector;  //检测连续点击屏幕
    private static final int DEFAULT_MODE = 0;

    public Bitmap bitmap; //获取的图片
    /**
     * Built once with the activity. onCreate adds the MIME type and the multi-select flag, and
     * every call to choose reuses it.
     */
    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT); //设置活动启动

    public float screenWidth;
    public float screenHeight;
    /**
     * Stays 0 if the reflection lookup in onCreate fails. It is subtracted from screenHeight
     * wherever the height of the drawing area is needed.
     */
    public float statusBarHeight = 0;       //状态栏的高度

    /**
     * Starts true, so once a picture is loaded, touches move the selection box until suo switches
     * to image mode.
     */
    public boolean locked = true;     //判断选取的位置是否锁住
    /**
     * Only ACTION_MOVE reads this. A single-finger down sets DRAG (1), a far-enough second finger
     * sets PINCH (2), and any finger lifting returns it to DEFAULT_MODE (0).
     */
    public int touchMode = DEFAULT_MODE;   //触摸的模式
    private static final int DRAG = 1;
    private static final int PINCH = 2;

    public int pixelAlpha;         //像素透明度
    public int pixelRed;           //像素颜色r值
    public int pixelGreen; //像素颜色g值
    public int pixelBlue; //像素颜色b值
    public PointF touchDownPoint; //获取点击点位置
    public Matrix imageMatrix; //图片变换矩阵
    /**
     * Snapshot taken when a gesture starts. Every move rebuilds imageMatrix from it, so the offset
     * and ratio are measured from the gesture start and do not compound per event.
     */
    public Matrix savedMatrix; //暂时存储图片变换矩阵
    /**
     * Starting matrix for fitImageToScreen. It is only reset when a new picture arrives, so each
     * fit begins from the identity matrix.
     */
    public Matrix fitMatrix; //初始状态下的图片变换矩阵

    /**
     * Written by both fitImageToScreen and pinch moves, so it holds whichever ran last.
     */
    public float scale;                    //变换矩阵的缩放尺度
    public float pinchDistance;            //两指按下时的距离
    public PointF pinchMidPoint; //获取中点位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_color);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.backgroundColor);
        immersionBar.navigationBarColor(R.color.appbarColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.mBarParams.h = true;
        d.a_2.B();
        immersionBar.init();
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);  //可选择多张图片
        // The screen size is set only here and is used for fitting the image and for placing the
        // color card.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int realId=0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection. Any
            // failure (missing class or field, access refused, bad number) is only printed, and
            // statusBarHeight stays 0.
            final Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            final Object object = clazz.newInstance();
            final String heightStr = clazz.getField("status_bar_height").get(object).toString();
            realId = Integer.parseInt(heightStr);
            statusBarHeight = getResources().getDimensionPixelSize(realId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        menuView = findViewById(R.id.mMenu1);
        imageView = findViewById(R.id.mImageView1);
        selectView = findViewById(R.id.mImageView2);
        cardView = findViewById(R.id.mLayout1);
        LinearLayout cardViewLayout = findViewById(R.id.mLayout2);
        coordXText = findViewById(R.id.mTVx);
        coordYText = findViewById(R.id.mTVy);
        alphaText = findViewById(R.id.mTVa);
        hexText = findViewById(R.id.mTVr);
        greenText = findViewById(R.id.mTVg);
        blueText = findViewById(R.id.mTVb);
        redText = findViewById(R.id.mTVc);
        lockButton = findViewById(R.id.suo);

        touchDownPoint = new PointF();
        pinchMidPoint = new PointF();
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
        fitMatrix = new Matrix();
        lastTouchPoint = new PointF();
        pickPoint = new PointF();

        // Stays hidden until the first locked-mode touch after a picture is loaded.
        selectView.setVisibility(View.GONE);  //选择框不可显示
        imageView.setImageBitmap(null);
        hexText.setText(getString(R.string.please_select_pic));
        // Built as a ColorPickerHelper so that onTouchEvent can cast it back and reach
        // fitImageToScreen.
        tapDetector = new ColorPickerHelper(this);

        findViewById(R.id.bakc_pic).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, every touch only shows this prompt. Both branches below need bitmap.
        if (bitmap == null) {
            this.hexText.setText(getString(R.string.change_pic));
        } else if (locked) {  //若当前为锁住模式
            this.selectView.setVisibility(View.VISIBLE);  //选框可视化
            // Uses the raw action without masking, so extra-finger events never match DOWN or MOVE
            // and only the primary pointer moves the box.
            int touchAction = event.getAction();  //触碰的方式
            //手指移动
            switch (touchAction) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    //触碰点与上一个位置比较得其位移，选框超出范围时撤回该位移
                    float dx = event.getX() - lastTouchPoint.x;
                    float dy = event.getY() - lastTouchPoint.y;
                    // Each axis is undone on its own. For example, posX 5 with dx -8 gives -3,
                    // which is below 0, so posX returns to 5 while the Y move still applies.
                    float newX = selectView.posX + dx;
                    selectView.posX = newX;
                    float newY = selectView.posY + dy;
                    selectView.posY = newY;
                    if (newX < 0.0F || newX > selectView.maxX) {
                        selectView.posX = newX - dx;
                    }
                    if (newY < 0.0F || newY > selectView.maxY) {
                        selectView.posY = newY - dy;
                    }
                    selectView.invalidate();
                    lastTouchPoint.set(event.getX(), event.getY());  //更新位置
                    break;
                default:
                    break;
            }

            //找到选框中心在图片的位置
            float[] m = new float[9];              //图片矩阵
            // Inverts imageMatrix, which only ever has an equal scale on both axes and no
            // rotation: m[0] is the scale and m[2], m[5] are the translation. With scale 2,
            // translation (100, 50) and box center (300, 250), pickPoint is (100, 100). This runs
            // after every event, including ACTION_UP.
            imageMatrix.getValues(m);              //矩阵赋值

            //位置在图片中的位置信息
            pickPoint.set((selectView.getCenterX() - m[2]) / m[0],
                    (selectView.getCenterY() - m[5]) / m[0]);

            //选框中心
            float boxCenterX = selectView.getCenterX(); //选框的x坐标
            float boxCenterY = selectView.getCenterY(); //选框的y坐标

            //选框在图片中的位置
            int pixelX = (int) pickPoint.x;
            // The cast drops the fraction, so a pickPoint of (100.7, 99.2) reads pixel (100, 99).
            int pixelY = (int) pickPoint.y;

            //取色面板显示在选框的位置
            //取色卡左下角的位置
            int cardLeft = (int) boxCenterX + DialogUtils.dpToPx(this, 16.0F);
            int cardBottom = (int) boxCenterY - DialogUtils.dpToPx(this, 16.0F);

            //选框在右侧的情况
            if (cardLeft > screenWidth / 2) {
                // In the right half of the screen the card moves left by its own width plus 32dp,
                // so its right edge ends 16dp left of the center.
                cardLeft = cardLeft - cardView.getWidth() - DialogUtils.dpToPx(this, 32.0F);
            }
            //选框在上方的情况
            if (cardBottom < (screenHeight - statusBarHeight) / 2) {
                // In the top half the card flips below the box.
                cardBottom = cardBottom + cardView.getHeight() + DialogUtils.dpToPx(this, 32.0F);
            }
            // Positions the card directly with its current width and height, using cardBottom as
            // the bottom edge.
            cardView.layout(cardLeft, cardBottom - cardView.getHeight(), cardLeft + cardView.getWidth(), cardBottom);
            // Checked first because Bitmap.getPixel throws for coordinates outside the bitmap.
            if (pixelX < 0 || pixelX >= bitmap.getWidth() || pixelY < 0 || pixelY >= bitmap.getHeight()) {
                //若选框的位置已经在图片外
                coordXText.setText("");
                coordYText.setText("");
                alphaText.setText("");
                hexText.setText(getString(R.string.out_of_picture_range));
                greenText.setText("");
                blueText.setText("");
                redText.setText("");
            } else {
                //若图片存在可取点的位置
                int pixel = bitmap.getPixel(pixelX, pixelY);
                pixelAlpha = Color.alpha(pixel);
                pixelRed = Color.red(pixel);
                pixelGreen = Color.green(pixel);
                pixelBlue = Color.blue(pixel);
                coordXText.setText("x=" + (pixelX + 1));  //取点坐标在图片中的位置，从1开始计数
                coordYText.setText("y=" + (pixelY + 1));
                alphaText.setText("A=" + pixelAlpha);
                redText.setText("R=" + pixelRed);
                greenText.setText("G=" + pixelGreen);
                blueText.setText("B=" + pixelBlue);

                //设置颜色卡的颜色
                String hexValue = "";
                StringBuilder hexStringBuilder = new StringBuilder("#");
                // Builds #AARRGGBB by prepending blue, green, red and then alpha. Whenever the
                // length is odd, a "0" pads the newest part. For A=255, R=16, G=0, B=171 the steps
                // are "ab", "0ab"→"00ab", "1000ab", "ff1000ab", giving "#FF1000AB".
                for (int i = 0; i < 4; i++) {
                    String part = Integer.toHexString(i == 0 ? pixelBlue : i == 1 ? pixelGreen : i == 2 ? pixelRed : i == 3 ? pixelAlpha : 0);
                    hexValue = part + hexValue;
                    if (hexValue.length() % 2 != 0) {
                        hexValue = "0" + hexValue;
                    }
                }
                hexStringBuilder.append(hexValue.toUpperCase());
                //设置选择框内的颜色值
                hexText.setText(hexStringBuilder.toString());
                //当选框是亮色则转换成深色
                if (pixelRed * 0.299 + (pixelGreen * 0.587 + pixelBlue * 0.114) > 191) {
                    // A weighted sum above 191 counts as a light color, which gets black text and
                    // a black box; anything else gets white. Pure white sums to about 255.
                    redText.setTextColor(Color.parseColor("#000000"));
                    coordXText.setTextColor(Color.parseColor("#000000"));
                    coordYText.setTextColor(Color.parseColor("#000000"));
                    alphaText.setTextColor(Color.parseColor("#000000"));
                    hexText.setTextColor(Color.parseColor("#000000"));
                    greenText.setTextColor(Color.parseColor("#000000"));
                    blueText.setTextColor(Color.parseColor("#000000"));
                    cardView.setCardBackgroundColor(Color.rgb(pixelRed, pixelGreen, pixelBlue));
                    selectView.setColor(0, 0, 0);
                } else {
                    redText.setTextColor(Color.parseColor("#FFFFFF"));
                    coordXText.setTextColor(Color.parseColor("#FFFFFF"));
                    coordYText.setTextColor(Color.parseColor("#FFFFFF"));
                    alphaText.setTextColor(Color.parseColor("#FFFFFF"));
                    hexText.setTextColor(Color.parseColor("#FFFFFF"));
                    greenText.setTextColor(Color.parseColor("#FFFFFF"));
                    blueText.setTextColor(Color.parseColor("#FFFFFF"));
                    cardView.setCardBackgroundColor(Color.rgb(pixelRed, pixelGreen, pixelBlue));
                    selectView.setColor(255, 255, 255);
                }
            }
        } else //不锁住状态下
        {
            // Set when this touch-down completes a tap sequence; it stops that touch from also
            // starting a drag.
            boolean consumed = false;
            //点击方式如下
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    //连续点击屏幕达到次数时，使图片重新适应屏幕
                    TapDetector detector = tapDetector;
                    // If more than tapInterval has passed since the previous touch-down, the count
                    // starts over. The very first touch (lastTapTime 0) skips this check.
                    if (detector.lastTapTime != 0L && System.currentTimeMillis() - detector.lastTapTime > detector.tapInterval) {
                        detector.reset();
                    }
                    detector.lastTapTime = System.currentTimeMillis();
                    if (++detector.tapCount == detector.targetTapCount) {
                        ((ColorPickerHelper) detector).activity.fitImageToScreen();
                        detector.reset();
                        consumed = true;
                    }
                    if (!consumed) {
                        touchMode = DRAG;            //单点触摸模式
                        savedMatrix.set(imageView.getImageMatrix());
                        touchDownPoint.set(event.getX(), event.getY());
                    }
                }
                break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Acts only when exactly the second finger arrives. A third finger does not
                    // restart the pinch.
                    if (event.getPointerCount() == 2) { // 第二个手指按下产生的事件
                        float pinchDistance = pointerDistance(event);
                        // The 10px minimum keeps pinchDistance well above zero, because it becomes
                        // the divisor of the scale ratio.
                        if (pinchDistance > 10) {         //第一个手指和第二个手指距离大于10像素就认为是两点触摸形式
                            touchMode = PINCH;  // 双点触摸模式
                            savedMatrix.set(imageView.getImageMatrix());
                            this.pinchDistance = pointerDistance(event);
                            this.pinchMidPoint.set((event.getX(1) + event.getX(0)) / 2,
                                    (event.getY(1) + event.getY(0)) / 2);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting either finger ends the pinch. The finger left on the screen does
                    // nothing until a new touch-down starts a drag.
                    touchMode = DEFAULT_MODE;  // 恢复默认状态
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode = DEFAULT_MODE; // 恢复默认状态
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) //若触摸点为单点
                    {
                        //图片随手指移动
                        imageMatrix.set(savedMatrix);                   //还原矩阵
                        // The offset is always measured from the touch-down point and applied to
                        // the snapshot, so the image follows the finger exactly.
                        imageMatrix.postTranslate(event.getX() - touchDownPoint.x, event.getY() - touchDownPoint.y);
                    } else if (touchMode == PINCH) //若触碰点为两点
                    {
                        if (event.getPointerCount() == 2) { //手指数量固定为2
                            float newDistance = pointerDistance(event);
                            if (newDistance > 10f) {
                                // For example, fingers 100px apart at the start and 150px now give
                                // a scale of 1.5 relative to the snapshot.
                                scale = newDistance / pinchDistance; //缩放尺度
                                imageMatrix.set(savedMatrix);//还原矩阵
                                //防止过大或过小
                                float[] m = new float[9];
                                imageMatrix.getValues(m);
                                // Reads the scale in force when the pinch began. Below 0.25 the
                                // image cannot shrink further, and above 4 it cannot grow. A pinch
                                // that starts inside that range can still end beyond it.
                                if ((m[0] < 0.25 && scale < 1) || (m[0] > 4.0 && scale > 1)) {
                                    scale = 1;
                                }
                                imageMatrix.postScale(scale, scale, pinchMidPoint.x, pinchMidPoint.y - statusBarHeight);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Applied after every unlocked-mode event, even ones that left imageMatrix unchanged.
            imageView.setImageMatrix(imageMatrix); //转换成目标图片
        }
        // Always consumes the event, whether or not a picture is loaded.
        return true;
    }

    //使图片通过缩放适应屏幕
    public void fitImageToScreen() {
        if (bitmap == null) {
            Toast.makeText(PICColorActivity.this, getString(R.string.please_examine_premiss), Toast.LENGTH_SHORT).show();
        } else {
            float imgHeight = bitmap.getHeight();
            float imgWidth = bitmap.getWidth();
            float screenHeight = this.screenHeight;
            float screenWidth = this.screenWidth;
            // With a 1000x2000 image, a 1080x2000 screen and an 80px status bar, d1 = 0.5 is less
            // than d2 = 1080/1920 = 0.5625. The scale is therefore 1920/2000 = 0.96, and the image
            // shows as 960x1920.
            float d1 = imgWidth / imgHeight;  //比较图片宽高比与显示窗口的宽高比
            float d2 = screenWidth / (screenHeight - statusBarHeight);
            if (d1 < d2) {      //图片过长，缩放尺度由高决定
                scale = (screenHeight - statusBarHeight) / imgHeight;
            } else {            //图片过宽，缩放尺度由宽决定
                scale = screenWidth / imgWidth;
            }

            imageMatrix.set(fitMatrix);     //还原图片矩阵
            // Centering the unscaled image first and then scaling about the center of the drawing
            // area keeps the result centered. In the example, x = 40 and y = -40, and the scaled
            // image spans 60 to 1020 horizontally.
            float x = (screenWidth - imgWidth) / 2;
            float y = (screenHeight - statusBarHeight - imgHeight) / 2;
            imageMatrix.postTranslate(x, y);        //使图片位于显示区的中央进行缩放
            imageMatrix.postScale(scale, scale, screenWidth / 2, (screenHeight - statusBarHeight) / 2);
            imageView.setImageMatrix(imageMatrix);
        }
    }

    //两个手指距离计算
    public float pointerDistance(MotionEvent event) {
        // Needs at least two pointers; both callers check for two before calling.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    public void choose(View v) {
        //申请权限
        AdManager.permission.requestPermission(this, new AdManager.Permission.PermissionResultCallback() {
            @Override
            public void onGranted() {
                // Runs only when the permission callback reports granted. Code 101 is the value
                // onActivityResult checks for.
                startActivityForResult(pickIntent, 101);
            }

            @Override
            public void onDenied() {
                Toast.makeText(PICColorActivity.this, getString(R.string.please_examine_premiss), Toast.LENGTH_SHORT).show();
            }
        });

    }

    //按下复制取色卡里的颜色值，存到剪贴板
    public void copy(View v) {
        // Copies exactly what hexText shows. With no pixel under the box, that is the prompt or
        // the out-of-range message, not a color code.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("clipboard", hexText.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clipData);
        Alerter tipDialog = Alerter.create(this);
        tipDialog.setTitle(getResources().getString(R.string.copy_success));
        tipDialog.setText(getString(R.string.copy_success_to_shear_plate));
        tipDialog.setBackgroundColorInt(-11751600);
        tipDialog.show();
    }

    //活动返回的界面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result without data or another request code leaves the current
        // image unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // Multi-select collects every chosen path, but only the first one is decoded below.
            ArrayList<String> paths = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {  //如果为多选
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        String path = StorageUtils.getPathFromUri(getApplicationContext(), uri);
                        paths.add(path);
                    }
                } else {
                    Uri uri = data.getData();
                    String path = StorageUtils.getPathFromUri(getApplicationContext(), uri);
                    paths.add(path);
                }
            }

            String path = paths.get(0);

            // A null result leaves the image view untouched and only shows the too-large message;
            // bitmap itself becomes null.
            bitmap = StorageUtils.decodeSampledBitmap(path, 1024, 1024); //对选择的图片进行高效解码
            if (bitmap == null) {
                Toast.makeText(PICColorActivity.this, "图片尺寸过大，无法使用，请更换小尺寸的图", Toast.LENGTH_SHORT).show();
            } else {
                imageView.setImageBitmap(bitmap);
                // Each new picture is fitted from scratch, not from the last picture's matrix.
                fitMatrix.reset();
                fitImageToScreen();
            }
        }
    }


    //定义锁的作用
    public void suo(View v) {
        // While unlocked, the box stays hidden, because only the locked branch of onTouchEvent
        // shows it.
        if (locked) {                       //如果已经锁定，则解锁
            locked = false;
            cardView.setVisibility(View.GONE);   //颜色卡不可视
            selectView.setVisibility(View.GONE); //选择框不可见
            lockButton.setText(getString(R.string.get_color));
        } else {                            //如果未锁定，则锁定
            locked = true;
            // The card reappears where it was last laid out and moves again on the next touch.
            cardView.setVisibility(View.VISIBLE); //颜色卡片可视
            selectView.setVisibility(View.VISIBLE); //选框可视
            lockButton.setText(getString(R.string.zoom_pic));
        }
    }
}
