/*
 * Marker interface adding nothing beyond IInterface's asBinder requirement.
 */
package maps.fragment;

import android.os.IInterface;

public interface IMapFragmentDelegate extends IInterface {
}
