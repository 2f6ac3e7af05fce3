/*
 * Routes each Resource emission for transaction logs into the fragment's views. An Error shows a
 * short toast, a LoadingState toggles the progress bar, and a Success fills up to three lists from
 * the requests, emd logs and deduction logs. Each list is handled on its own, so one null or empty
 * list does not affect the others. The fragment serves as the listener for deduction rows, which
 * is how invoice taps reach it.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.Objects
import app.logs.domain.TransactionLogsDomain
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

internal class TransactionsFragmentSubscribeObserver1(private val fragment: TransactionsFragment) : Function1<Resource<TransactionLogsDomain>, Unit> {
  override fun invoke(it: Resource<TransactionLogsDomain>) {
      when (it) {
          is Error -> {
              val context = fragment.context
              // A null context means the fragment is not attached, and in that case the error is
              // dropped without a toast.
              if (context != null) {
                CommonUtils.showShortToast(context, it.exception.message)
              }
          }
          is LoadingState -> {
              val isLoading = it.isLoading
              val binding = fragment.binding
              val visibility: Int
              if (isLoading) {
                visibility = View.VISIBLE
              } else {
                visibility = View.GONE
              }

              binding.progressBar.setVisibility(visibility)
          }
          is Success -> {
              Objects.toString(it.data)
              val logs = it.data
              val binding = fragment.binding
              val requests = logs.requests
              // Null and empty are handled alike: the titleText view is shown and no adapter is
              // set.
              if (requests != null && !requests.isEmpty()) {
                binding.titleText.setVisibility(View.GONE)
                binding.listOne.setLayoutManager(LinearLayoutManager(fragment.context))
                // requireContext throws if the fragment is detached when this runs.
                binding.listOne.setAdapter(TransactionsAdapter(fragment.requireContext(), requests))
              } else {
                binding.titleText.setVisibility(View.VISIBLE)
              }

              val emdlogs = logs.emdlogs
              if (emdlogs != null && !emdlogs.isEmpty()) {
                binding.subtitleText.setVisibility(View.GONE)
                binding.listThree.setLayoutManager(LinearLayoutManager(fragment.context))
                binding.listThree.setAdapter(BankTransactionAdapter(fragment.requireContext(), emdlogs))
              } else {
                binding.subtitleText.setVisibility(View.VISIBLE)
              }

              val deductionLogs = logs.deductionLogs
              if (deductionLogs != null && !deductionLogs.isEmpty()) {
                binding.captionText.setVisibility(View.GONE)
                binding.listTwo.setLayoutManager(LinearLayoutManager(fragment.context))
                binding.listTwo.setAdapter(TransactionDeductionAdapter(fragment.requireContext(), deductionLogs, fragment))
              } else {
                binding.captionText.setVisibility(View.VISIBLE)
              }
          }
        else -> {
        }
      }
  }
}
