/*
 * Gives every screen a shared frame. base_activity supplies a toolbar, a title view, a loading
 * view and a container into which the subclass layout is inflated. onCreate fixes the setup order.
 * Subclasses then use the title, back-icon, loading and exit-dialog helpers.
 */
package app.cleaner.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.lanravik.gjql.R;

import app.ui.dialog.ConfirmDialogs;

/**
 * 页面基类：标题栏 + 子类布局（getContentLayoutId），绑定控件后调用 initViews
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 任务进行中按返回时弹出的确认框 */
    protected DynamicDialogFragment progressDialog;

    private Toolbar toolbar;
    private TextView titleView;
    private View loadingView;

    public abstract int getContentLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the subclass layout must be inflated into base_content before
        // ButterKnife.bind, so the bound fields find its views. initViews runs last so those
        // fields are ready. The default action bar title is hidden because titleView shows the
        // title instead.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        toolbar = findViewById(R.id.base_toolbar);
        titleView = findViewById(R.id.base_title);
        loadingView = findViewById(R.id.base_loading);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getLayoutInflater().inflate(getContentLayoutId(), findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        initViews();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 显示标题栏的返回图标，点击走 onBackClicked
     */
    public void showIcon() {
        showIconResource(R.drawable.abc_ic_ab_back_material);
    }

    /**
     * Any icon resource can be used; clicks always go to onBackClicked, which subclasses may
     * override.
     */
    public void showIconResource(int iconRes) {
        toolbar.setNavigationIcon(iconRes);
        toolbar.setNavigationOnClickListener(v -> onBackClicked());
    }

    /**
     * 标题栏返回图标的点击
     */
    public void onBackClicked() {
        finish();
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 确认是否停止并离开：继续则留下，退出则关闭页面
     */
    public void showProgressDialog() {
        progressDialog = ConfirmDialogs.showConfirmWithResources(this,
                R.string.base_exit_title, R.string.base_exit_content,
                R.string.base_exit_positive, R.string.base_exit_negative, null);
        // The activity's simple class name is used as the fragment tag.
        progressDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        // isAdded skips a dialog that was never shown or is already gone. The state-loss variant
        // also works after the activity state has been saved.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    public void startActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
