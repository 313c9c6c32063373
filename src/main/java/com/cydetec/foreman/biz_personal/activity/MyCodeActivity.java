/*
 * Shows the signed-in user's avatar, name and a QR code built from a link that carries the user
 * id, with the avatar bitmap passed in as the code's logo. initData first loads the avatar into
 * the header view with Glide. It then runs an RxJava chain: on an io thread it gets a local avatar
 * file, either by writing the bundled default icon to external storage or by downloading the
 * stored avatar, decodes that file and builds the QR bitmap. The bitmap is delivered on the main
 * thread to the code image view, and failures anywhere in the chain are only logged.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoader;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MyCodeActivity extends BaseActivity {

    /**
     * These view fields are assigned by MyCodeActivity_ViewBinding from the layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.myCode_headIv)
    ImageView myCode_headIv;
    @BindView(R.id.myCode_codeIv)
    ImageView myCode_codeIv;
    @BindView(R.id.myCode_logoIv)
    ImageView myCode_logoIv;
    @BindView(R.id.myCode_nameTv)
    TextView myCode_nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "我的二维码");
        // If the avatar load fails, the default icon is shown; DiskCacheStrategy.RESULT caches the
        // resized result rather than the source image.
        Glide.with(this).load(SettingsUtil.getAvatar())
                .error(R.mipmap.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(false).into(myCode_headIv);
        myCode_nameTv.setText(SettingsUtil.getTrueName());
       // Declared final so the anonymous flatMap function below can capture it; the user id is
       // appended as a query parameter, so each user gets a distinct code.
       final String textContent = "https://www.foreman-app.example/elandlordsvr/sweepstakes/html/index.html"
                + "?foremanId=" + SettingsUtil.getUserId();


        // Emits exactly one File and then completes; subscribeOn(io) keeps the disk and network
        // work off the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            //拿到headIvPath
            @Override
            public void subscribe(@NonNull ObservableEmitter<File> emitter) throws Exception {
                String photo = SettingsUtil.getAvatar();
                File file;
                // An empty avatar or the literal "default.jpg" means there is no custom avatar, so
                // the bundled icon is written to a fixed file and the next step can always decode
                // from a file.
                if (TextUtils.isEmpty(photo) || TextUtils.equals(photo, "default.jpg")) {
                    String headIvPath = Environment.getExternalStorageDirectory() + "/temp_images/temp.image";
                    file = new File(headIvPath);
                    // Without the parent directory, the FileOutputStream below would throw and the
                    // chain would end in the error consumer.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource(MyCodeActivity.this.getResources(), R.mipmap.default_icon);
                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // PNG is lossless, so Android ignores the quality value of 100 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } else {
                    // ImageLoader returns the downloaded file, which then goes down the same
                    // decode path as the default icon file.
                    file = ImageLoader.getInstance().downloadImage(MyCodeActivity.this, photo);
                }
                emitter.onNext(file);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<File, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(@NonNull File file) throws Exception {
                // The stream is closed in finally, so it is released even when decodeStream
                // throws.
                FileInputStream headIvIn = new FileInputStream(file);
                Bitmap headIvBp;
                try {
                    headIvBp=BitmapFactory.decodeStream(headIvIn);
                } finally {
                    headIvIn.close();
                }
                // Encodes textContent into a QR bitmap, passing 471 and 466 as the size arguments
                // and the decoded avatar as the logo.
                final Bitmap image = CodeUtils.createImage(textContent, 471, 466, headIvBp);
                // The bitmap is already built at this point; it is wrapped in a one-item
                // Observable only because flatMap must return an ObservableSource.
                return  Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                        emitter.onNext(image);
                        emitter.onComplete();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Runs on the main thread because of observeOn(mainThread), which is required
                // before touching the ImageView.
                myCode_codeIv.setImageBitmap(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the code image stays empty, and the only trace is this log line.
                LogUtil.e(TAG,throwable.getLocalizedMessage());
            }
        });
    }


}
