/*
 * Single-method callback that receives a QCParamType through onQcParamClick.
 */
package adapters;

import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType;

public interface QualityParamListener {
	void onQcParamClick(QCParamType qCParamType);
}
