package com.obreno.belbeto.openshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.frame.Screens;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.testing.TestBackend;
import com.obreno.testing.TestLogin;
import com.norrovio.ios_dialog.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Shared steps for the open-shop tests: a logged-in user, saved certifications, screens, dialogs. */
public final class ShopFlow {
    public static final String ID = "11010519491231002X";

    private ShopFlow() {
    }

    /** Logs in with an SMS code the way LoginCodeActivity does and keeps the session. */
    public static StubServer login(String tel) {
        StubServer server = TestBackend.server();
        TestLogin.login(server, tel);
        return server;
    }

    /** Saves a certification (type 1 personal, 2 company) with values for codes 1, 2, ... through the app's use case. */
    public static void certify(int type, String... values) {
        ShopCertificationRequest request = new ShopCertificationRequest();
        request.setType(type);
        request.setRealName(2);
        request.setAuditStatus(2);
        request.setSource(1);
        List<ShopCertificationRequest.ListBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            ShopCertificationRequest.ListBean bean = new ShopCertificationRequest.ListBean();
            bean.setCode(i + 1);
            bean.setValue(values[i]);
            list.add(bean);
        }
        request.setList(list);
        OpenShopInjection.provideSaveShopCertification().executeUseCase(request).blockingFirst();
    }

    /** Uploads a photo through the app's OSS client, as step 3 does; its public URL on the stand-in. */
    public static String upload(String name) throws Exception {
        OSS[] client = {null};
        OpenShopInjection.provideGetOSS().executeUseCase().subscribe(o -> client[0] = o);
        TestBackend.until(() -> client[0] != null);
        OSS oss = client[0];
        String key = LoginCacheUtils.getUserId() + "/" + name;
        oss.putObject(new PutObjectRequest("shyximages", key, name.getBytes(StandardCharsets.UTF_8)));
        return oss.presignPublicObjectURL("shyximages", key);
    }

    public static ShopCertificationDetail certification() {
        return OpenShopInjection.provideGetShopCertification().executeUseCase().blockingFirst();
    }

    /** Waits for the next screen started from this one, checks its class and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent started(Activity from) {
        Intent[] intent = {null};
        TestBackend.until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }


    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The message of the latest iOS-style dialog; confirms it when asked to. */
    public static String dialog(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String message = text(dialog.findViewById(R.id.tv_message));
        if (confirm) click(dialog.findViewById(R.id.tv_confirm));
        return message;
    }

    /**
     * Pulls a pull-to-refresh layout: the refresh starts at the end of the spinner's animation, which
     * needs frames drawn, so the layout's listener is called as that animation's end would.
     */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Taps the view that opens the city picker and picks the first province, city and district. */
    public static void pickCity(View opener) {
        click(opener);
        for (int i = 0; i < 3; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a photo view without the photo permissions and refuses them: at the explanation, or for good when asked. */
    public static void refusePhotoPermissions(FragmentActivity activity, View photo, boolean forGood) {
        click(photo);
        click(ShadowDialog.getLatestDialog().findViewById(forGood ? R.id.tv_confirm : R.id.tv_cancel));
        if (forGood) {
            Screens.answerPermissions(activity, false, false, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /** Taps a photo view with the photo permissions granted and answers the picker with this file. */
    public static void pick(Activity activity, View photo, File file) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(photo);
        Intent picker = started(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks a new file for a photo view and waits for its upload; the OSS key. */
    public static String pickPhoto(Activity activity, View photo, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        pick(activity, photo, file);
        String key = LoginCacheUtils.getUserId() + "/" + name;
        StubServer server = TestBackend.server();
        TestBackend.until(() -> server.ossObject(key) != null && photo.isEnabled());
        assertEquals(name, new String(server.ossObject(key), StandardCharsets.UTF_8));
        return key;
    }
}
