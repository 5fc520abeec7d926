package com.drarovan;

/** Stand-in: the offer-wall SDK's spend callback. */
public interface SMListener {
	void sMS(long score);

	void sMF(String errorMsg);
}
