package com.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;

/**
 * Base loader that builds the resolver and asset manager in its constructor, then calls the
 * overridable hooks. The static fields are replaced on each construction.
 */
public class AssetLoader {
	public static ResolutionFileResolver resolutionResolver;
	public static AssetManager assetManager;	

	public AssetLoader(){
		
		ResolutionFileResolver.Resolution[] resolutions = new ResolutionFileResolver.Resolution[] {
		    new ResolutionFileResolver.Resolution(480, 854, ".480x854"),
		    new ResolutionFileResolver.Resolution(720, 1280, ".720x1280")
		};		
		resolutionResolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);

		/* Set up asset manager */
		assetManager = new AssetManager();
		
		// Loaders are registered before anything is queued. Both hooks run before any subclass
		// constructor body.
		configureLoaders();
		
		/* Queue assets */

		queueAssets();
	}

	public void queueAssets() {
		
	}

	public void configureLoaders() {
	}

	public void finishLoading(){
	}
	
	// Scales the product of both values by the unit size, divided by 3600
	public static float convertRate(float speed, float delta){
		// For example, with unitSize 16000, speed 1 and delta 0.9, the result is 16000 * 0.9 /
		// 3600 = 4.
		return (GameSettings.unitSize * speed * delta / 3600.0f);
	}
}
