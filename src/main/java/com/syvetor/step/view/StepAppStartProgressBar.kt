/*
 * Shows a start-up loading bar that animates from 20 to 1000 (out of 1000) over a duration
 * supplied by the base class. The animation starts only in onFinishInflate, so it runs when the
 * view comes from XML. The animator is kept in a field so stopAnimation can cancel it along with
 * the base class's stop logic.
 */
package com.syvetor.step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.syvetor.basis.widget.BaseGameLoadingProgressBar
import com.syvetor.step.R
import unnamed.StringDecoder

class StepAppStartProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGameLoadingProgressBar(context, attrs, defStyleAttr) {

    private var progressBar: ProgressBar? = null
    private lateinit var rootView: View

    private var animator: Animator? = null

    init {
        // Passing attachToRoot as true adds the layout's children to this view, which lets
        // findViewById below find progress_bar.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.step_app_start_progress_bar, this, true)
        progressBar = findViewById(R.id.progress_bar)
    }

    private fun startAnimation(){
        val duration = getLoadingDuration()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration
        progressBar?.apply progress@{
            max = 1000
            // Starting at 20 means the bar never appears empty; with max 1000, a value of 500
            // fills half the bar.
            animator = ValueAnimator.ofInt(20, 1000).apply {
                this.duration = duration
                addUpdateListener {
                    updateProgress(this@progress, this@StepAppStartProgressBar, it)
                }
                animator = this
                interpolator = DecelerateInterpolator()
            }
            animator?.start()
        }
    }

    /**
     * If the animation never started, animator is null and only the base stop runs.
     */
    override fun stopAnimation() {
        super.stopAnimation()
        animator?.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        startAnimation()
    }

    companion object{
        private fun updateProgress(
            progressBar: ProgressBar,
            progressBar1: StepAppStartProgressBar,
            animator: ValueAnimator
        ) {
            val progress = animator.animatedValue as Int
            // Near the end the decelerating animator repeats the same integers, so unchanged
            // values are skipped.
            if (progress != progressBar.progress) {
                progressBar.progress = progress
                val tag = progressBar1.TAG
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${animator.animatedValue as Int}"
            }
        }
    }
}
