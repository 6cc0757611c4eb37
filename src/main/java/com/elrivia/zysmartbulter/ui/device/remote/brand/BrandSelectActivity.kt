/*
 * Lists remote-control brands for one device and lets the user pick one to confirm a match.
 * initData asks RemoteViewModel for brands and observes remoteBrands, which fills three lists: a
 * flexbox of hot brands, a vertical list of all brands, and a side index of initials. The letter
 * index, the search box and taps on items all work through brandsAdapter.displayList, and
 * scrolling moves the outer scrollView to a row's y offset. Picking a brand launches
 * BrandMatchConfirmActivity with the brand id and device id. A RESULT_OK from that screen closes
 * this one as well.
 */
package com.elrivia.zysmartbulter.ui.device.remote.brand

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRemoteBrandSelectBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean
import com.elrivia.zysmartbulter.vm.remote.RemoteViewModel
import com.elrivia.zysmartbulter.util.DimensionUtil
import unnamed.flexbox
import unnamed.toBundle
import unnamed.vertical

class BrandSelectActivity : BaseMVVMActivity<ActivityRemoteBrandSelectBinding, RemoteViewModel>() {
    /**
     * This is read on the first item tap, not at creation. The !! throws there if the "data" extra
     * is missing.
     */
    private val deviceId by lazy {
        intent.getStringExtra("data")!!
    }
    /**
     * These adapters are created in initView, so they must exist before the remoteBrands observer
     * delivers a list, or access throws.
     */
    private lateinit var hotAdapter: BrandHotAdapter
    private lateinit var brandsAdapter: BrandListAdapter
    private lateinit var lettersAdapter: BrandLetterAdapter

    override fun initData() {
        mViewModel.getAcBrands()
        // Each emission replaces the hot list and the initials but appends to brandsAdapter
        // through addBrands.
        mViewModel.remoteBrands.observe(this) {
            hotAdapter.refreshAdapter(it.filter { brand -> brand.isHot() })
            brandsAdapter.addBrands(it)
            // Keeps only the initials that match at least one brand's initial. For example, if no
            // brand starts with "Q", then "Q" drops out of the index.
            lettersAdapter.refreshAdapter(lettersAdapter.dataList.filter { l -> it.any { brand -> brand.initial == l.toString() }})
        }
    }

    override fun initView(): Unit = mBinding.run {
        topToolbar.titleView.text = getString(R.string.msg_brand_match)
        topToolbar.titleView.visibility = View.VISIBLE
        topToolbar.backView.setOnClickListener { finish() }
        hotBrandsList.flexbox()
        hotBrandsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each hot-brand chip gets 10dp of space on its left and bottom.
                outRect.left = DimensionUtil.dp2px(baseContext, 10f)
                outRect.bottom = DimensionUtil.dp2px(baseContext, 10f)
            }
        })
        hotAdapter = BrandHotAdapter(this@BrandSelectActivity)
        // Hot and full-list taps build the same extras: "data" holds the brand id and "deviceId"
        // holds this device.
        hotAdapter.setOnItemClickListener { _, item, _ ->
            val intent = Intent(this@BrandSelectActivity, BrandMatchConfirmActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("data" to item.id, "deviceId" to deviceId).toBundle()
            intent.putExtras(bundle)
            launcher?.launch(intent)
        }
        hotBrandsList.adapter = hotAdapter

        brandsList.vertical()
        brandsAdapter = BrandListAdapter()
        brandsAdapter.itemTapCall = {
            val intent = Intent(this@BrandSelectActivity, BrandMatchConfirmActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("data" to it.id, "deviceId" to deviceId).toBundle()
            intent.putExtras(bundle)
            launcher?.launch(intent)
        }
        brandsList.adapter = brandsAdapter

        lettersList.vertical()
        lettersAdapter = BrandLetterAdapter(this@BrandSelectActivity)
        // An index of -1 means the letter has no row, so there is no scroll, but the floating
        // label still shows the letter.
        lettersAdapter.letterSelectedCall = { l ->
            val idx = brandsAdapter.displayList.indexOf(l)
            if (idx != -1) {
                // Child index is treated as adapter position, so this relies on the list having
                // its rows laid out inside the scrollView.
                val selectedChild = brandsList.getChildAt(idx)
                scrollView.smoothScrollTo(0, selectedChild.y.toInt())
            }
            letterLabel.text = l
        }
        lettersAdapter.touchCall = {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    letterLabel.visibility = View.VISIBLE
                }

                // On release, the label fades out over 500ms before it is hidden.
                MotionEvent.ACTION_UP -> {
                    ViewCompat.animate(letterLabel)
                        .setDuration(500)
                        .alpha(0f)
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationStart(view: View) {
                            }

                            override fun onAnimationEnd(view: View) {
                                letterLabel.visibility = View.GONE
                                // Alpha is reset so the next ACTION_DOWN shows the label fully
                                // opaque.
                                letterLabel.alpha = 1f
                            }

                            override fun onAnimationCancel(view: View) {
                            }

                        })
                        .start()
                }
            }
        }
        lettersList.adapter = lettersAdapter

        etSearch.addTextChangedListener(
            beforeTextChanged = { _: CharSequence?,
                                  _: Int,
                                  _: Int,
                                  _: Int,
                                  ->
            },
            onTextChanged = { _: CharSequence?,
                              _: Int,
                              _: Int,
                              _: Int,
                              ->
            },
            afterTextChanged = { _: Editable? ->
                val search = etSearch.text.toString()
                if (search.isEmpty()) return@addTextChangedListener
                val matchIdx = brandsAdapter.displayList.indexOfFirst {
                    // Finds the first brand row whose name or English name contains the text,
                    // case-sensitive. Letter rows are skipped by the type check.
                    it is RemoteBrandBean && (it.name.contains(search) || it.nameEn.contains(
                        search
                    ))
                }
                if (matchIdx == -1) return@addTextChangedListener
                val y = brandsList.findViewHolderForAdapterPosition(matchIdx)?.itemView?.y
                if (y != null) scrollView.smoothScrollTo(0, y.toInt())
            },
        )
    }

    override fun onActivityContractResult(result: ActivityResult?) {
        super.onActivityContractResult(result)
        // Only a confirmed match closes this picker. A cancel or a null result keeps it open for
        // another choice.
        if (result?.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun createViewBinding(): ActivityRemoteBrandSelectBinding {
        return ActivityRemoteBrandSelectBinding.inflate(layoutInflater)
    }

}
