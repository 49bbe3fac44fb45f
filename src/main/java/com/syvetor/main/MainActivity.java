/*
 * Hosts the main page in a FrameLayout built in code and forwards each lifecycle step to
 * IMainBusinessService, which it looks up through ARouter. A sticky MainPageEvent triggers
 * loadMainPage with this activity as the listener. onMainFragment then puts the returned fragment
 * into the container and tells the service the page is ready. Sticky TaskHolder events run their
 * task, and LoaderHolder events call their source.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoaderHolder;
import unnamed.MainPageEvent;
import unnamed.TaskHolder;

/** The main screen: hosts the main page that the main business service loads. */
public class MainActivity extends BaseActivity implements IMainBusinessService.MainClickListener {

    private IMainBusinessService mainService;
    private FrameLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // Fragment transactions find their container by id, so a view made in code needs a
        // generated one.
        container.setId(View.generateViewId());
        setContentView(container);
        // The service is assigned before register because EventBus delivers stored sticky events
        // during register, and those handlers use mainService.
        mainService = ARouter.getInstance().navigation(IMainBusinessService.class);
        mainService.onEnterMain();
        EventBus.getDefault().register(this);
        mainService.onMainActivityCreated(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainPageEvent(MainPageEvent event) {
        // Removing the sticky event keeps a later registration, such as a recreated activity, from
        // loading the page again.
        EventBus.getDefault().removeStickyEvent(event);
        mainService.loadMainPage(this, null, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskEvent(TaskHolder event) {
        // Removed before the task runs, so later registrations do not receive and run it again.
        EventBus.getDefault().removeStickyEvent(event);
        event.task.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoaderEvent(LoaderHolder event) {
        // Events without a source are ignored.
        if (event.source != null) {
            event.source.perform();
        }
    }

    @Override
    public void onMainFragment(LayoutBaseFragment fragment) {
        // commitAllowingStateLoss permits the swap after state has been saved, but the swap can be
        // lost if the activity is restored; commit is asynchronous, so onMainReady may run before
        // the fragment is attached.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        mainService.onMainReady();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainService.onMainStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onMainActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onMainPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainService.onMainStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mainService.onNewIntent(this, intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainService.onSaveState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onMainActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from arriving while the service releases ads and tears
        // down.
        EventBus.getDefault().unregister(this);
        mainService.releaseAds(this);
        mainService.onMainActivityDestroyed(this);
        super.onDestroy();
    }
}
