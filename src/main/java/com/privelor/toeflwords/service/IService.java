/*
 * Declares the calls a client can make on the word service: registering result callbacks, opening
 * the database, reading and updating per-item fields, and asking the service to push a picture to
 * every registered callback. Any method can throw RemoteException when the call crosses a process
 * boundary.
 */
package com.privelor.toeflwords.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IService extends IInterface {
	public void registerCallback( ICallback callback ) throws RemoteException;

	public void unregisterCallback( ICallback callback ) throws RemoteException;

	public int reopenDatabase( int scanId ) throws RemoteException;

	public int updateActState( int categoryId, int contentId, int activationState ) throws RemoteException;

	public int getActState( int scanId, int contentId ) throws RemoteException;
	public int getBookId( int scanId, int categoryId ) throws RemoteException;
	public String getDetailed( int scanId, int categoryId ) throws RemoteException;
	public String getStartTime( int scanId, int categoryId ) throws RemoteException;
	public String getContentName( int scanId, int categoryId ) throws RemoteException;
	public int getContentIdByBookId( int scanId, int categoryId ) throws RemoteException;

	public int openDatabase( int scanId ) throws RemoteException;

	public int broadcastPicture( int scanId, int contentId ) throws RemoteException;
}
