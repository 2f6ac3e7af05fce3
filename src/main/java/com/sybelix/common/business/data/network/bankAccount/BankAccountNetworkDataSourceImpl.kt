/*
 * Exposes four bank account operations as cold flows. Each call returns a flow that, when
 * collected, issues the matching service request and forwards its emissions through a dedicated
 * collector that re-emits into the outer flow. The list, IFSC and add collectors also receive this
 * data source, while the delete collector gets only the downstream. Nothing runs until collection,
 * and each new collection sends a new request.
 */
package com.sybelix.common.business.data.network.bankAccount

import app.result.ViewState
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The three mapper fields are internal, which lets collectors in the same module read them through
 * the data source.
 */
class BankAccountNetworkDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    internal val helper: CommonNetworkMappers,
    internal val requestMapper: CommonNetworkMappers,
    internal val responseMapper: CommonNetworkMappers
) : BankAccountDataSource {
    override fun getAllBankAccountList(token : String, businessID: String): Flow<ViewState> {
        return flow {
            retrofitService.getAllBankAccountList(token,businessID).collect(
                collector = BankAccountListCollector(
                    downstream = this,
                    dataSource = this@BankAccountNetworkDataSourceImpl
                )
            )
        }
    }

    override fun deleteBankAccount(
        authToken: String,
        bankId: String
    ): Flow<ViewState> {
       return flow {
            retrofitService.deleteBankAccount(authToken,bankId).collect(
                collector = DeleteBankAccountCollector(
                    downstream = this
                )
            )
        }
    }

    /**
     * Unlike the other operations, the IFSC lookup takes no token.
     */
    override fun searchIfscDetails(ifsc: String): Flow<ViewState> {
        return flow {
            retrofitService.fetchIfscDetails(ifsc).collect(
                collector = IfscDetailsCollector(
                    downstream = this,
                    dataSource = this@BankAccountNetworkDataSourceImpl
                )
            )
        }
    }

    override fun addBankAccount(token : String,accountDetailsRequest: AccountDetailsRequest): Flow<ViewState> {
        return flow {
            retrofitService.addBankAccountDetails(token,accountDetailsRequest).collect(
                collector = AddBankAccountCollector(
                    downstream = this,
                    dataSource = this@BankAccountNetworkDataSourceImpl
                )
            )
        }
    }


}
