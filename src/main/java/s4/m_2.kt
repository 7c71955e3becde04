package s4

// RuntimeRemoteException of the maps library, under the short name some callers use.
typealias m_2 = com.google.android.gms.maps.model.RuntimeRemoteException
