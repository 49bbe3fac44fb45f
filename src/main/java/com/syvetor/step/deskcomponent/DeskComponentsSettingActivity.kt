/*
 * Shows previews of home-screen widgets and lets the user pin the chosen one from this screen.
 * initView wires the buttons and builds a ViewPager2 with one preview page per entry of
 * widgetArray, plus a row of indicator dots. Swiping a page updates selectedPosition, rebinds the
 * dots and refreshes the confirm button. A confirm click runs addDeskWidget, which checks in order
 * for pin support (else it shows a one-time manual guide overlay or a toast), then shortcut
 * permission (else it opens a dialog that leads to the settings page), and only then asks
 * DeskWidgetManager to pin. isGoToSettingPage and the EventBus subscription carry the outcome back
 * into the button state.
 */
package com.syvetor.step.deskcomponent

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.step.R
import com.syvetor.step.utils.ShortcutPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AutoStartLauncher
import unnamed.DeskWidgetManager
import unnamed.PermissionFlags
import unnamed.ScreenUtil
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.ToastUtils2
import unnamed.UrlBuilder
import unnamed.WidgetRefreshEvent

@Route(path = "/step/DeskComponentsSettingActivity")
class DeskComponentsSettingActivity : BaseTransparentActivity() {

    private val TAG: String = BaseAppWidgetProvider.TAG

    /**
     * Created on first need in showShortcutPermissionGuideDialog and reused after that, so its
     * click listener is attached only once.
     */
    private var shortcutPermissionDialog: ShortcutPermissionDialog? = null

    /**
     * Set when the dialog sends the user to the settings page; onResume reads it once and clears
     * it, so the permission result is reported only on that return.
     */
    private var isGoToSettingPage = false

    /**
     * 当前显示的桌面组件预览图对应的索引
     */
    private var selectedPosition: Int = 0

    /**
     * Each view is looked up lazily on first use, after the layout from layoutResID is in place.
     */
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager) }

    private val dotRecyclerView by lazy { findViewById<RecyclerView>(R.id.dot_recycler_view) }

    private val confirmTv by lazy { findViewById<TextView>(R.id.confirm_tv) }

    private val howAddView by lazy { findViewById<View>(R.id.how_add) }

    private val fixCatonView by lazy { findViewById<View>(R.id.fix_caton) }

    private var viewPagerAdapter: RecyclerView.Adapter<ViewPagerHolder>? = null

    private var dotRecyclerViewAdapter: RecyclerView.Adapter<DotHolder>? = null

    /**
     * Holds widget type codes indexed by page position; each code is passed to DeskWidgetManager
     * and also serves as the pager's view type.
     */
    private val widgetArray = arrayOf(1)

    /**
     * The inflated manual-add guide overlay, kept once inflated; it is shown while it is attached
     * to a parent.
     */
    private var manualAddWeightGuideView: View? = null

    inner class ViewPagerHolder(itemView: View, private val viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Only viewType 1 gets a preview image; any other type leaves the page as the bare
         * background set by the adapter.
         */
        init {
            val imageView = ImageView(itemView.context)
            if (viewType == 1) {
                val layoutParams = RelativeLayout.LayoutParams(
                    ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_222),
                    ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_51)
                )
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                imageView.setImageResource(R.drawable.desk_widget_4x1_preview)
                (itemView as ViewGroup).addView(imageView, layoutParams)
            }
        }

        fun onBind(position: Int) {

        }

        fun getViewType(): Int {
            return viewType
        }

    }

    /**
     * Draws one indicator dot and fills its background based on whether its position matches the
     * activity's selectedPosition.
     */
    inner class DotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val selectedDrawable: Drawable?
        private val unSelectedDrawable: Drawable?

        init {
            selectedDrawable = ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.recharge_dot_selected_bg,
                null
            )
            unSelectedDrawable = ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.recharge_dot_unselected_bg,
                null
            )
        }

        fun onBind(position: Int) {
            // Child 0 is the dot view that initDotRecycler adds inside the FrameLayout; the frame
            // itself only provides the margins.
            val child = (itemView as ViewGroup).getChildAt(0)
            if (child != null) {
                if (position == selectedPosition) {
                    selectedDrawable?.let {
                        child.background = it
                    }
                } else {
                    unSelectedDrawable?.let {
                        child.background = it
                    }
                }
            }
        }

    }

    override fun backgroundColor(): Int {
        return R.color.color_f0f4f9
    }

    /**
     * Runs the setup steps in this order: title bar, event subscription, click listeners, then the
     * pager and dots.
     */
    override fun initView() {
        titleBar?.applyDefaultStyle()
        // This registration lets addDeskComponentSuccessEvent receive WidgetRefreshEvent; it is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        howAddView?.setOnClickListener {
            UrlBuilder.reportError()
        }
        fixCatonView?.setOnClickListener {
            UrlBuilder.reportNotice()
        }
        confirmTv?.setOnClickListener {
            addDeskWidget()
        }

        initViewPager()
        initDotRecycler()
    }

    /**
     * 添加桌面组件，优先请求权限弹窗，如果授权了继续执行添加桌面小组件流程
     */
    private fun addDeskWidget() {
        // When the button text equals this decoded string, the click ends here and nothing is
        // pinned.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == confirmTv?.text) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val widgetHelper = DeskWidgetManager
        // When the system cannot pin widgets itself, the user is told how to add one by hand and
        // the permission check is skipped.
        if (!widgetHelper.isRequestPinSupported()) {
            // The guide overlay appears only the first time; PermissionFlags records that, and
            // later clicks show a toast instead.
            if (PermissionFlags.hasShownManualAddGuide()) {
                ToastUtils2.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                // 手机系统不支持自动添加小部件，展示手动添加小部件引导
                showManualAddWeightGuide()
                PermissionFlags.setManualAddGuideShown()
            }
            return
        }
        // Pinning is attempted only after shortcut permission is granted; otherwise the dialog is
        // shown and this click ends.
        if (!ShortcutPermission.isPermissionGranted()) {
            val tag = BaseAppWidgetProvider.TAG
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 还没有开启快捷方式权限，优先请求权限弹窗
            showShortcutPermissionGuideDialog()
            return
        }

        // selectedPosition is set only by onPageSelected from pages that exist, so it stays a
        // valid index into widgetArray.
        widgetHelper.requestPinWidget(this, widgetArray[selectedPosition])
    }

    /**
     * 快捷方式权限授权引导弹窗
     */
    private fun showShortcutPermissionGuideDialog() {
        if (null == shortcutPermissionDialog) {
            shortcutPermissionDialog = ShortcutPermissionDialog(this)
            // The button opens the manufacturer's settings page and sets the flag that onResume
            // uses to report whether permission was granted.
            shortcutPermissionDialog!!.setOnBtnClickListener {
                // 跳转应用权限设置页
                AutoStartLauncher.launchForManufacturer(this)
                isGoToSettingPage = true
            }
        }
        shortcutPermissionDialog?.show()
    }

    /**
     * 隐藏快捷方式权限引导弹窗
     */
    private fun hideShortcutPermissionGuideDialog() {
        shortcutPermissionDialog?.dismiss()
    }

    private fun initViewPager() {
        viewPagerAdapter = object : RecyclerView.Adapter<ViewPagerHolder>() {
            override fun getItemCount(): Int = widgetArray.size

            // Maps each page to its widget code so that ViewPagerHolder can pick a preview; a
            // position past the end falls back to the first code.
            override fun getItemViewType(position: Int): Int =
                if (position < widgetArray.size) widgetArray[position] else widgetArray[0]

            override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
                holder.onBind(position)
            }

            // Each page is a full-size RelativeLayout with the screenshot background;
            // ViewPagerHolder then centres the preview image inside it.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
                val relativeLayout = RelativeLayout(parent.context)
                relativeLayout.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                relativeLayout.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.desk_components_screenshot_bg,
                    null
                )
                return ViewPagerHolder(relativeLayout, viewType)
            }

        }

        viewPager?.apply {

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPosition = position
                    // All dots are rebound, not just the new one, so the previously selected dot
                    // goes back to its unselected drawable.
                    dotRecyclerViewAdapter?.notifyItemRangeChanged(0, widgetArray.size)
                    refreshConfirmBtnState()
                }
            })
            // Keeps every page attached when there is more than one. With 1 entry, 1 − 1 = 0 fails
            // the > 0 check and the default limit is used; with 3 entries the limit is 2.
            offscreenPageLimit = (widgetArray.size - 1).takeIf { it > 0 } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            adapter = viewPagerAdapter
        }
    }

    /**
     * 手动添加桌面组件引导
     */
    private fun showManualAddWeightGuide() {
        // The overlay is added to the parent of activityMain so that it covers the whole screen;
        // if that parent is not a ViewGroup, nothing is shown.
        val rootView = activityMain?.parent as? ViewGroup ?: return
        if (null == manualAddWeightGuideView) {
            manualAddWeightGuideView = LayoutInflater.from(this)
                .inflate(R.layout.recharge_manual_add_weight_guide_layout, rootView, false)
            manualAddWeightGuideView!!.findViewById<ViewGroup>(R.id.manual_add_weight_guide_root)
                ?.setOnClickListener {
                    hideManualAddWeightGuide()
                }
            // The highlighted area closes the overlay and then fires the how-add button's own
            // click listener.
            manualAddWeightGuideView!!.findViewById<View>(R.id.click_area_v)?.setOnClickListener {
                hideManualAddWeightGuide()
                howAddView?.performClick()
            }
        }
        manualAddWeightGuideView?.let {
            rootView.addView(it)
        }
    }

    /**
     * 隐藏手动添加桌面弹窗
     */
    private fun hideManualAddWeightGuide() {
        // Removes the overlay from the same parent it was added to; the view is kept so a later
        // show can reuse it.
        val rootView = activityMain?.parent as? ViewGroup ?: return
        manualAddWeightGuideView?.let {
            rootView.removeView(it)
        }
    }

    override fun onBackPressed() {
        // A non-null parent means the overlay is on screen, so Back closes the overlay instead of
        // leaving the activity.
        if (manualAddWeightGuideView?.parent != null) {
            hideManualAddWeightGuide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // On return from the settings page, the flag is cleared first and a toast reports the
        // result; the dialog closes only if permission is now granted.
        if (isGoToSettingPage) {
            isGoToSettingPage = false
            if (ShortcutPermission.isPermissionGranted()) {
                hideShortcutPermissionGuideDialog()
                ToastUtils2.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                ToastUtils2.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            // Any other resume re-checks whether the selected widget was added while the user was
            // away, for example from the launcher.
            refreshConfirmBtnState()
        }
    }

    override fun onDestroy() {
        // Unregistering here matches the register call in initView, so no events are delivered
        // after the activity is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun layoutResID(): Int {
        return R.layout.recharge_desk_components_setting_activity
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return TitleBarOptions.ofText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun initDotRecycler() {
        dotRecyclerViewAdapter = object : RecyclerView.Adapter<DotHolder>() {
            override fun getItemCount(): Int = widgetArray.size

            override fun onBindViewHolder(holder: DotHolder, position: Int) {
                holder.onBind(position)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
                val frameLayout = FrameLayout(parent.context)
                frameLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Each dot is a plain View sized from gz_dp_5, with gz_dp_3 margins on its left
                // and right to space the row.
                val dotView = View(parent.context)
                val dotLayoutParams =
                    ViewGroup.MarginLayoutParams(
                        ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_5),
                        ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_5)
                    )
                dotLayoutParams.setMargins(
                    ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_3),
                    0,
                    ScreenUtil.getDimensionPixelSize2(R.dimen.gz_dp_3),
                    0
                )
                frameLayout.addView(dotView, dotLayoutParams)
                return DotHolder(frameLayout)
            }

        }
        dotRecyclerView?.apply {
            // Lays the dots out in one horizontal row, one dot per widgetArray entry, in page
            // order.
            layoutManager = LinearLayoutManager(this@DeskComponentsSettingActivity, RecyclerView.HORIZONTAL, false)
            adapter = dotRecyclerViewAdapter
        }
    }

    /**
     * Delivered on the main thread, so the handler can update confirmTv directly after a widget is
     * added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addDeskComponentSuccessEvent(event: WidgetRefreshEvent) {
        refreshConfirmBtnState()
    }

    private fun refreshConfirmBtnState() {
        // The button's text, colour and background follow whether the widget for the current page
        // is already on the home screen.
        if (DeskWidgetManager.isWidgetAdded(this, widgetArray[selectedPosition])) {
            confirmTv?.apply {
                setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                setBackgroundResource(R.drawable.recharge_desk_components_setting_btn_added_bg)
            }
        } else {
            confirmTv?.apply {
                setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                setBackgroundResource(R.drawable.recharge_desk_components_setting_btn_unadded_bg)
            }
        }
    }
}
