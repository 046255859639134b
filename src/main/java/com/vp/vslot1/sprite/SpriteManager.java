/*
 * Builds engine sprites from image descriptors and removes live sprites by id. The items list
 * holds the live sprites, and removeById also clears the matching slot in the screen's sprite
 * table.
 */
package com.vp.vslot1.sprite;

import com.vp.engine.graphics.Sprite;
import com.vp.vslot1.GD;
import com.vp.vslot1.resource.ImageInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL11;

public final class SpriteManager
{
	private GD game = null;
	
	public CopyOnWriteArrayList items;
	
	public SpriteManager(GD game)
	{
		this.game = game;
		
		this.items = new CopyOnWriteArrayList();
		
		return;
	}
	
	/**
	 * Copies the id, type, frame count, file name, x/y offset and wantFps from the descriptor. A
	 * null descriptor yields null, though a Sprite is still constructed before that check.
	 */
	public final Sprite createFromTemplate(ImageInfo imageInfo)
	{
		Sprite sprite = new Sprite(game);
		if (imageInfo != null)
		{
			sprite.name = imageInfo.id;
			
			sprite.layer = imageInfo.type;
			sprite.frameTotal = imageInfo.frameMax;
			sprite.label = imageInfo.fileName;
			sprite.offset.x = imageInfo.x;
			sprite.offset.y = imageInfo.y;
			sprite.speed = imageInfo.wantFps;
		}
		else
		{
			sprite = null;
		}
		
		return sprite;
	}
	
	/**
	 * Matches on sprite.priority, removes only the first match, and returns true whether or not a
	 * sprite was found; spriteId also indexes screen.sprites, so it must be a valid slot there.
	 */
	public final boolean removeById(GL11 gl, int spriteId)
	{
		int count = items.size();
		for (int i = 0; i < count; i++)
		{
			Sprite sprite = (Sprite)items.get(i);
			if (sprite.priority == spriteId)
			{
				// Breaking right after the removal keeps the loop from reading past the shortened
				// list, since count was taken before it.
				items.remove(i);
				sprite.release(gl);
				game.screen.sprites[spriteId] = null;
				break;
			}
		}
		
		return true;
	}
}
