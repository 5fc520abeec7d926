package com.drarovan;

/** Stand-in: the offer-wall SDK's balance callback. */
public interface GTMListener {
	void gTMS(String orderId, long score);

	void gTMF(String errorMsg);
}
