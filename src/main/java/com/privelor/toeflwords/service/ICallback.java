/*
 * Three methods, each taking one argument and each sent as its own binder transaction.
 */
package com.privelor.toeflwords.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface the clients of IService implement to receive results. CallbackStub unpacks and
 * CallbackProxy packs each method, under the same codes.
 */
public interface ICallback extends IInterface {
	/**
	 * Through CallbackProxy, a call blocks until the receiving side has run it.
	 */
	public void showResultPicture( byte[] content ) throws RemoteException;

	public void showResultName( String name ) throws RemoteException;

	public void showResultDetailed( String detail ) throws RemoteException;
}
