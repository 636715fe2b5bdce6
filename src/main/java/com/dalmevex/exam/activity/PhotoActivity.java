/*
 * A base activity that lets a user pick one gallery image or take a photo, compresses it, and
 * passes the files to onImagesSelected, an empty hook for subclasses. showBottomDialog is the
 * entry point. Its buttons check runtime permissions and, when any are missing, explain them
 * through showPermissionDialog; otherwise they call openAlbum (request code 1) or takePhoto
 * (request code 2). onActivityResult routes both results back and sends code 4002 to the
 * onCustomActivityResult hook. photoFile and selectedPaths are shared across these steps.
 * uploadImages posts files as multipart and stores each returned name through setImagePath.
 */
package com.dalmevex.exam.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.yanzhenjie.permission.AndPermission;

import selector.ImageSelector;

import app.dialog.LoadingDialog;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import util.ImageUtils;
import app.util.PermissionUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONObject;

/**
 * Subclasses react by overriding the hooks onImagesSelected, onCustomActivityResult and
 * setImagePath, whose bodies are empty or trivial here.
 */
public class PhotoActivity extends Activity {

    /**
     * Recreated on each showBottomDialog call; every button dismisses it before acting.
     */
    private Dialog bottomDialog;
    private View bottomDialogView;

    /**
     * Set by takePhoto and read back when request code 2 returns OK, so it must be non-null by
     * then.
     */
    private File photoFile;
    private TextView chooseButton;
    private TextView takePhotoButton;
    private TextView cancelButton;

    /**
     * Besides album picks, this also collects camera paths. Only uploadImages clears it, on a
     * failed upload or a code-200 answer.
     */
    private List<String> selectedPaths = new ArrayList<>(); // 相册选择路径集合

    /**
     * Holds only the most recent name passed to setImagePath.
     */
    private String imagePath = ""; // 服务端图片名称

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's file, kept across a recreation while the camera is in front.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // 白色底黑色字
        int currentApiVersion = Build.VERSION.SDK_INT;
        // The light-status-bar flag exists from API 23, so older versions keep the default status
        // bar look.
        if (currentApiVersion >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a capture was started, matching the null check in onCreate.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // The file is named by the current time in milliseconds, so a time of 1000 gives 1000.jpg
        // in the external storage root.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(),System.currentTimeMillis()+".jpg");
        // 将拍照结果保存至photo_file的Uri中，不保留在相册中
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // getUriForFile throws unless this authority matches a FileProvider registered for the
            // app and the file lies under one of its configured paths.
            Uri fileProviderUri = FileProvider.getUriForFile(this, "com.dalmevex.exam.fileProvider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProviderUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }

        // Request code 2 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 权限说明弹窗
     */
    private void showPermissionDialog(final int type) {
        // 相册
        String dialogMessage = "为了使用相册修改头像，请同意本应用使用该权限";
        String title = "相册权限使用说明";
        // type 0 means the album and asks for read storage; any other value means the camera and
        // asks for camera plus write storage.
        if (type != 0) {
            // 相机
            dialogMessage = "为了使用相机拍照、并将照片存储后做二次编辑，以用来修改头像，请同意本应用使用相机权限和存储权限";
            title = "相机及存储权限使用说明";
        }
        // The system permission request runs only after the user agrees here; declining just
        // closes the dialog and requests nothing.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        String perString[];
                        if (type == 0) { // 相册
                            perString = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        } else { // 相机
                            perString = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        }

                        // 申请权限
                        AndPermission.with(PhotoActivity.this)
                                .runtime()
                                .permission(perString)
                                .onGranted(data -> {
                                    // 成功则打开相册
                                    if (type == 0) {
                                        openAlbum();
                                    } else {
                                    // 成功则启动相机
                                        takePhoto();
                                    }
                                })
                                .onDenied(data -> {
                                    // 被拒绝则提示前往系统设置
                                    if (type == 0) {
                                        // On denial the user is sent to system settings, since the
                                        // request cannot simply be repeated.
                                        PermissionUtils.showPermissionDialog(PhotoActivity.this, "未获取到相册权限，无法修改头像，请前往手机系统设置中修改权限");
                                    } else {
                                        PermissionUtils.showPermissionDialog(PhotoActivity.this, "未获取到相机和存储权限，无法使用该功能，请前往手机系统设置中修改权限");
                                    }
                                }).start();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // The selector allows a single pick (max 1) and shows a camera tile, and request code 1
        // brings the result to onActivityResult. The cast holds because selectedPaths is created
        // as an ArrayList; earlier kept paths are passed as the preselection.
        ImageSelector.create().setShowCamera(true).setMultiSelect(false).setMaxCount(1)
                .setSelected((ArrayList<String>) selectedPaths).start(this, 1);
    }

    /**
     * Overridable; uploadImages calls it once per returned name.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Empty hook for subclasses; it receives compressed files from both the album and the camera
     * branches.
     */
    public void onImagesSelected(List<File> imgs) {

    }

    /**
     * Empty hook, reached only for request code 4002.
     */
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 展示底部弹窗
     */
    public void showBottomDialog() {
        // 1、 使用Dialog、设置style
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 2、 设置布局
        bottomDialogView = LayoutInflater.from(this).inflate(R.layout.activity_bottom_dialog, null);
        chooseButton = bottomDialogView.findViewById(R.id.choosePhoto);
        takePhotoButton = bottomDialogView.findViewById(R.id.takePhoto);
        cancelButton = bottomDialogView.findViewById(R.id.cancel);
        // The camera button needs camera and write storage. If either is not granted, the
        // explanation dialog runs instead of the camera.
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                // 调用相机
                String[] perString = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE    };//定义一个String数组：用户要申请的权限；
                if (!AndPermission.hasPermissions(PhotoActivity.this, perString)) {
                    // 申请权限
                    showPermissionDialog(1);
                    return;
                } else {
                    takePhoto();
                }

            }
        });

        // The album button needs read storage only, and follows the same check-then-explain
        // pattern as the camera button.
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomDialog.dismiss();

                // 判断是否已经申请过相册权限
                String[] perString = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};//定义一个String数组：用户要申请的权限；
                if (!AndPermission.hasPermissions(PhotoActivity.this, perString)) {
                    // 申请权限
                    showPermissionDialog(0);
                    return;
                }
                // 打开相册
                openAlbum();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // 3、设置Dialog属性
        bottomDialog.setContentView(bottomDialogView);
        // Bottom gravity plus a MATCH_PARENT width make the dialog a full-width sheet along the
        // screen bottom.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置靠底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度填充满屏
        window.setAttributes(lp);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A cancelled pick returns null data, so nothing is changed.
                if (data == null) {
                    return;
                }

                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                // New results are appended to the paths kept from earlier picks. The loop then
                // compresses and passes on every kept path, not only the new ones.
                selectedPaths.addAll(select);

                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectedPaths.size(); i++) {
                    // ImageUtils.compress returns a path string, which is wrapped in a File here.
                    File tempFile = new File(ImageUtils.compress(selectedPaths.get(i)));
                    files.add(tempFile);
                }
                onImagesSelected(files);

                break;

            case 2:
                // A cancelled capture passes nothing on and leaves selectedPaths unchanged.
                if (resultCode == RESULT_OK) {
// 安卓版本大于等于7.0 用Fileprovider获取uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this, "com.dalmevex.exam.fileProvider", photoFile);
                        selectedPaths.add(photoFile.getAbsolutePath());
                        List<File> list = new ArrayList<File>();
                        File tempFile = new File(ImageUtils.compress(photoFile.getAbsolutePath()));
                        list.add(tempFile);
                        onImagesSelected(list);
                    } else {
                        selectedPaths.add(photoFile.getAbsolutePath());
                        List<File> list = new ArrayList<File>();
                        File tempFile = new File(ImageUtils.compress(photoFile.getAbsolutePath()));
                        list.add(tempFile);
                        onImagesSelected(list);

                    }

                }
                break;

            // 4002 goes untouched to the onCustomActivityResult hook; any other code is ignored.
            case 4002:
                onCustomActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * 上传并赋值相关参数
     */
    public void uploadImages(List<File> file) {
        Log.e("uploadImsss",file.toString());
        // Shown until the upload answers or fails.
        final Dialog loadingDialog = LoadingDialog.create(PhotoActivity.this, "上传图片中...", false, false, false).show();

        // The files are sent as a multipart list under the pictureFile field, tagged uploadTest,
        // at IMMEDIATE priority.
        AndroidNetworking.upload("https://exam-api.example/file/importPicture")
                .addMultipartFileList("pictureFile", file)
                .setTag("uploadTest")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        // A failed upload drops the kept paths, so the next pick starts from an
                        // empty list.
                        selectedPaths.clear();
                        loadingDialog.dismiss();
                        ToastUtils.showRepeatedly(Toast.makeText(PhotoActivity.this, "上传失败", Toast.LENGTH_LONG), 1000);
                    }

                    @Override
                    public void onResponse(JSONObject response) {

                        ResultBean resultBean = GsonUtils.parseResultBean(response.toString());
                        // The loading dialog closes on every response, before the code is checked.
                        loadingDialog.dismiss();
                        // Only code 200 clears the paths.
                        if (resultBean.getCode() == 200) { // 成功

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<String>>() {
                            }.getType();

                            // data is read as a JSON array of names. With ["a.jpg","b.jpg"], the
                            // loop calls setImagePath with a.jpg and then b.jpg, so imagePath ends
                            // as b.jpg.
                            List<String> imgArray = gson.fromJson(resultBean.getData().toString(), type);

                            for (int i = 0; i < imgArray.size(); i++) {
                                setImagePath(imgArray.get(i));
                                Log.e("--prescriptionImages--", imagePath);
                            }

                            selectedPaths.clear();

                            ToastUtils.showRepeatedly(Toast.makeText(PhotoActivity.this, "上传成功", Toast.LENGTH_LONG), 1000);

                        } else {
                            // Other codes go to ErrorHandler and leave selectedPaths as it was, so
                            // the next pick adds to it.
                            ErrorHandler.handleApiError(PhotoActivity.this, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                });
    }
}
