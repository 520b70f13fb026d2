/*
 * Shop settings form used both to open a new shop and to edit an existing one, chosen by the
 * "shopType" extra: nonzero starts a new shop of that type, zero means edit mode, where the saved
 * shop is loaded and refresh fills the fields from a SparseArray keyed by field number. On next,
 * the fields are checked in order, the field dictionary is fetched, and updateShopInfo pairs each
 * dictionary entry for keys 1 to 6 with a form value and saves the list. The region view holds two
 * values: its text is for display and its tag is the "ids,names" string that is sent.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.data.net.request.SaveShopInfoRequest;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.databinding.ActivitySetShopBinding;
import com.obreno.belbeto.openshop.domain.usecase.GetDictList;
import com.belbeto.cloud.exception.NoDataException;
import com.belbeto.util.ListUtil;
import com.jalvivo.third.citypicker.OnCityItemClickListener;
import com.jalvivo.third.citypicker.bean.CityBean;
import com.jalvivo.third.citypicker.bean.DistrictBean;
import com.jalvivo.third.citypicker.bean.ProvinceBean;
import com.jalvivo.third.citypicker.cityjd.JDCityConfig;
import com.jalvivo.third.citypicker.cityjd.JDCityPicker;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SetShopActivity extends BaseActivity<ActivitySetShopBinding> implements View.OnClickListener {

    private int shopType;//1:个人店铺 2:企业店铺

    /**
     * Set only in parseIntent and never reset, so it stays true in edit mode even after refresh
     * replaces shopType with the saved type; it decides only how back behaves.
     */
    private boolean updateMode;

    @Override
    public void parseIntent() {
        shopType = getIntent().getIntExtra("shopType", 0);
        // no shop type given: editing an existing shop
        if(shopType == 0){
            updateMode = true;
        }
    }

    @Override
    public void initView() {
        binding.titleLayout.title.setText("设置店铺");
        // In edit mode shopType is 0 and matches neither branch, so the label keeps its layout
        // text until refresh sets it from the saved shop.
        if (shopType == ShopCertificationRequest.SHOP_TYPE_PERSONAL) {
            binding.tvShopType.setText("个人店铺");
        }else if (shopType == ShopCertificationRequest.SHOP_TYPE_COMPANY){
            binding.tvShopType.setText("企业店铺");
        }
    }

    @Override
    public void initListener() {
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.rlCity.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Same test that set updateMode in parseIntent; a new shop starts with an empty form and
        // loads nothing.
        if(shopType == 0){
            getShopInfo();
        }
    }

    /**
     * Loads the saved shop only in edit mode. An empty result shows a toast; other failures close
     * the screen.
     */
    private void getShopInfo() {
        OpenShopInjection.provideGetShopInfo().executeUseCaseDefault()
                .subscribe(new Consumer<ShopCertificationDetail>() {
                    @Override
                    public void accept(ShopCertificationDetail shopCertificationDetail) throws Exception {
                        refresh(shopCertificationDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No saved shop is not fatal: the screen stays open with empty fields so
                        // the user can fill them in.
                        if(throwable instanceof NoDataException){
                            toast("您还未开店");
                        } else {
                            // Without the saved shop the form would save over it with empty
                            // values, so the screen closes.
                            throwable.printStackTrace();
                            toastNetError(throwable);
                            finish();
                        }
                    }
                });
    }

    /**
     * Reads keys 1, 3, 4, 5 and 6, the same keys updateShopInfo writes; key 2 is not read. A
     * missing entry or empty value leaves that field as it was.
     */
    private void refresh(ShopCertificationDetail detail) {
        SparseArray<ShopCertificationDetail.StoreListBean> storeMap = detail.getStoreMap();
        if (storeMap == null) {
            return;
        }
        ShopCertificationDetail.StoreListBean bean = storeMap.get(1);
        if (bean != null) {
            String value = bean.getValue();
            if (!TextUtils.isEmpty(value)) {
                // The saved value must be a decimal integer, since parseInt throws on anything
                // else; it replaces the 0 of edit mode so the save sends the real type.
                shopType = Integer.parseInt(value);
                // Any value other than "1" shows the company label, e.g. "2".
                binding.tvShopType.setText(value.equals("1")?"个人店铺":"企业店铺");
            }
        }

        bean = storeMap.get(3);
        if (bean != null) {
            String value = bean.getValue();
            if (!TextUtils.isEmpty(value)) {
                binding.etShopName.setText(value);
            }
        }

        bean = storeMap.get(4);
        if (bean != null) {
            String value = bean.getValue();
            if (!TextUtils.isEmpty(value)) {
                binding.etShopDesc.setText(value);
            }
        }

        bean = storeMap.get(5);
        if (bean != null) {
            String value = bean.getValue();
            if (!TextUtils.isEmpty(value)) {
                // The full stored string goes into the tag so that an unchanged region is sent
                // back exactly as loaded.
                binding.tvShopCity.setTag(value);
                // The picker stores "ids,names", e.g. "11%1101%110101,P%C%D" splits into two parts
                // and shows "P C D". If a name holds a comma the split yields more than two parts,
                // the text stays empty and the check on next blocks the save until a region is
                // picked.
                String[] cityPart = value.split(",");
                if(cityPart.length == 2){
                    binding.tvShopCity.setText(cityPart[1].replaceAll("%", " "));
                }
            }
        }

        bean = storeMap.get(6);
        if (bean != null) {
            String value = bean.getValue();
            if (!TextUtils.isEmpty(value)) {
                binding.etShopAddress.setText(value);
            }
        }
    }

    /**
     * Pass a type to start a new shop, or 0 to open the form in edit mode.
     */
    public static void actionStart(Context context, int shopType) {
        Intent intent = new Intent(context, SetShopActivity.class);
        intent.putExtra("shopType", shopType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleLayout.back) {
            onBackPressed();
        } else if (v == binding.btnNext) {
            // Checks run in order and stop at the first empty field. TextUtils.isEmpty checks only
            // length, so text made of spaces passes.
            if (TextUtils.isEmpty(binding.etShopName.getText())) {
                toast("请填写店铺名称");
                return;
            }
            if (TextUtils.isEmpty(binding.etShopDesc.getText())) {
                toast("请填写店铺简介");
                return;
            }
            // Only the visible text is checked, but the tag is what gets sent. The picker sets
            // both; a loaded region sets the text only when it has the "ids,names" form.
            if (TextUtils.isEmpty(binding.tvShopCity.getText())) {
                toast("请选择经营省市区");
                return;
            }
            if (TextUtils.isEmpty(binding.etShopAddress.getText())) {
                toast("请填写经营详细地址");
                return;
            }
            fetchDictList();
        } else if (v == binding.rlCity) {
            // A new picker is built on each tap, and nothing from an earlier selection is passed
            // to it.
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig cityConfig = new JDCityConfig.Builder().build();
            // Three levels are shown, so onSelected receives a province, a city and a district,
            // and both formats below use all three.
            cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            cityPicker.init(this);
            cityPicker.setConfig(cityConfig);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    binding.tvShopCity.setText(String.format("%s %s %s", province.getName(), city.getName(), district.getName()));
                    // %% is a literal percent sign: ids 11, 1101, 110101 with names P, C, D give
                    // "11%1101%110101,P%C%D", which refresh splits at the comma and turns into "P
                    // C D".
                    binding.tvShopCity.setTag(String.format("%s%%%s%%%s,%s%%%s%%%s", province.getId(), city.getId(), district.getId(), province.getName(), city.getName(), district.getName()));
                }

                @Override
                public void onCancel() {

                }
            });
            cityPicker.showCityPicker();
        }
    }

    private void fetchDictList() {
        // The loader stays up across both requests; each exit path hides it: a fetch error here,
        // an empty dictionary, or either result of the save.
        showLoading();
        GetDictList.RequestValues requestValues = new GetDictList.RequestValues();
        // The dictionary type comes from GetDictList.DIAN_PU_XIN_XI; its entries supply the id,
        // title, code and type of each saved field.
        requestValues.setType(GetDictList.DIAN_PU_XIN_XI);
        OpenShopInjection.provideGetDictList()
                .executeUseCaseDefault(requestValues)
                .subscribe(new Consumer<SparseArray<DictListResponse.Dict>>() {
                    @Override
                    public void accept(SparseArray<DictListResponse.Dict> dictSparseArray) throws Exception {
                        updateShopInfo(dictSparseArray);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        throwable.printStackTrace();
                        toastNetError(throwable);
                    }
                });
    }

    private void updateShopInfo(SparseArray<DictListResponse.Dict> dicts) {
        // An empty dictionary ends the save with the loader hidden and no toast.
        if (ListUtil.isEmpty(dicts)) {
            dismissLoading();
            return;
        }
        SaveShopInfoRequest requestValues = new SaveShopInfoRequest();
        // Keys 1 to 6 must all be present: SparseArray.get returns null for a missing key, and the
        // getId call that follows would then throw.
        List<SaveShopInfoRequest.ListBean> listBeans = new ArrayList<>(6);

        DictListResponse.Dict dict = dicts.get(1);
        SaveShopInfoRequest.ListBean listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        // This is the type from the intent, or in edit mode the type refresh parsed from key 1.
        listBean.setValue(String.valueOf(shopType));//1:个人店铺 2:企业店铺
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        dict = dicts.get(2);
        listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        // Key 2 is sent with an empty value on every save.
        listBean.setValue("");
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        dict = dicts.get(3);
        listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        listBean.setValue(binding.etShopName.getText().toString());
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        dict = dicts.get(4);
        listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        listBean.setValue(binding.etShopDesc.getText().toString());
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        dict = dicts.get(5);
        listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        // The tag, not the visible text, is sent; in edit mode an untouched region resends the
        // loaded string.
        listBean.setValue((String) binding.tvShopCity.getTag());
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        dict = dicts.get(6);
        listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        listBean.setValue(binding.etShopAddress.getText().toString());
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeans.add(listBean);

        requestValues.setList(listBeans);

        OpenShopInjection.provideSaveShopInfo()
                .executeUseCaseDefault(requestValues)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dismissLoading();
                        toast("店铺保存成功");
                        // goHome does not finish this activity; it only starts the main screen.
                        goHome();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        throwable.printStackTrace();
                        toastNetError(throwable);
                    }
                });
    }

    private void goHome() {
        // Opens the main screen through an implicit intent with this action string, the same one
        // the back dialog uses.
        startActivity(new Intent("com.belbeto.main.MainActivity"));
    }

    @Override
    public void onBackPressed() {
        // A new shop asks before leaving and, on confirm, goes to the main screen; edit mode uses
        // the default back behaviour.
        if(!updateMode){
            new iOS_Dialog.Builder(this)
                    .setMessage("正在开店，确定返回吗？")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", view -> startActivity(new Intent("com.belbeto.main.MainActivity")))
                    .show();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_shop;
    }
}
