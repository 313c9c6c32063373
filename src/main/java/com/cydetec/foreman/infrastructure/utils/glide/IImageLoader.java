/*
 * Contract for loading images by path into an ImageView, with size, placeholder and circle-crop
 * variants, and for fetching an image as a local File; GlideLoader implements it.
 */
package com.cydetec.foreman.infrastructure.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface IImageLoader {
	void displayImage(Context context, ImageView imageView, String path);

	void displayImage(Context context, ImageView imageView, String path, int width, int height);

	void displayAvatar(Context context, ImageView imageView, String path);

	/**
	 *  当holderId id为View.NO_ID忽略注解
	 */
	@SuppressWarnings("ResourceType")
	void displayHolderImage(Context context, ImageView imageView, String path, int holderId);

	/**
	 * @param loadingId 加载未完成缺省图 id为View.NO_ID 忽略该注解
	 * @param failId 加载失败缺省图 id为View.NO_ID 忽略该注解
	 */
	@SuppressWarnings("ResourceType")
	void displayHolderImage(Context context, ImageView imageView,
							String path, int loadingId, int failId);

	/**
	 * In GlideLoader both downloadImage variants block, throw IllegalStateException on the main
	 * thread and return null on failure.
	 */
	File downloadImage(Context context, String path);

	File downloadImage(Context context, String path, int width, int height);

	void displayRoundImage(Context context, ImageView imageView, String path, int loadingId);
}
