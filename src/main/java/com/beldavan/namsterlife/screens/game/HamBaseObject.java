package com.beldavan.namsterlife.screens.game;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

/**
 * クラス名 : HamBaseObject<br>
 * 機能 : ハムスターベースオブジェクト<br>
 */
public abstract class HamBaseObject {
	/** マッチング場所　上 */
	protected static final int MPLA_TOP = 0;
	/** マッチング場所　中央 */
	protected static final int MPLA_CENTER = 1;
	/** マッチング場所　下 */
	protected static final int MPLA_BOTTOM = 2;

	/** マッチング色　OR */
	protected static final int MCOL_ORANGE = 0;
	/** マッチング色　RE */
	protected static final int MCOL_RED = 1;
	/** マッチング色　BR */
	protected static final int MCOL_BLUE = 2;

	/** マッチング距離　左 */
	protected static final int DISTANCE_LEFT = 1;
	/** マッチング距離　右 */
	protected static final int DISTANCE_RIGHT = 0;

	/** ドロップ状態　非選択状態 */
	protected static final int STATE_FREE = 0;
	/** ドロップ状態　選択状態 */
	protected static final int STATE_HANGED = 1;

	/** 親スクリーン */
	protected GameScreen screen;

	/** 現在のアイテム情報 */
	protected ItemDto currentItem;
	/** ユーザーアイテム情報 */
	protected UserItemDto currentUserItem;

	/** 現在のテクスチャ情報 */
	protected Texture currentTexture;
	/** 現在のテクスチャ範囲情報 */
	protected TextureRegion currentRegion;
	/** 現在の座標位置 */
	protected Vector2 currentPosition;

	/** 横幅 */
	protected float baseWidth;
	/** 縦幅 */
	protected float baseHeight;

	/** 現在の倍率 */
	protected float currentScale;

	/** 横塗り替え確認 */
	protected int isFlipHorizontal;

	/** 描画 */
	protected ImageBoard image;

	/** ステータス */
	protected int status;

	/** 仕事タイマー */
	protected float stateTime;
	/** 行動タイマー */
	protected float actionTime;
	/** 仕事残りタイマー */
	private float restMeterTime;

	/**
	 * クラス名 : HamBaseObject<br>
	 * 機能 : コンストラクタ<br>
	 * 入力 : GameScreen screen : 親スクリーン<br>
	 * : ItemDto item : アイテム情報<br>
	 * : UserItemDto userItem : ユーザーアイテム情報<br>
	 * : float x : ｘ座標<br>
	 * : float y : ｙ座標<br>
	 * : float w : 横幅<br>
	 * : float h : 高さ<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：screen : 親スクリーン<br>
	 * : item : アイテム情報 <br>
	 * : userItem : ユーザーアイテム情報 <br>
	 * : x : ｘ座標 <br>
	 * : y : ｙ座標 <br>
	 * : w : 横幅 <br>
	 * : h : 高さ <br>
	 */
	public HamBaseObject(GameScreen screen, ItemDto item,
			UserItemDto userItem, float x, float y, float w, float h) {
		// Every field the subclasses' setCurrentImage reads is set here, before any subclass code
		// runs.
		this.screen = screen;
		currentItem = item;
		currentUserItem = userItem;
		// These are placeholders until the subclass selects its own texture and region.
		currentTexture = Assets.tx_items;
		currentRegion = AssetsTitle.tr_dum;
		currentPosition = new Vector2(x, y);
		baseWidth = w;
		baseHeight = h;
		currentScale = 1.0f;
		// If the user item or its isActive value is null, the object faces the default direction
		// 0. Unboxing without this check would throw.
		if (currentUserItem != null && currentUserItem.getIsActive() != null)
			isFlipHorizontal = currentUserItem.getIsActive();
		else
			isFlipHorizontal = 0;

		// The image starts at scale 1.0. The depth-based scale is only applied once setPosition or
		// setPositionAndScale is called.
		image = new ImageBoard(currentPosition.x, currentPosition.y, baseWidth
				* currentScale, baseHeight * currentScale, 1.0f, 1.0f, 1.0f,
				1.0f, null, currentRegion, isFlipHorizontal);

		stateTime = 0;
		actionTime = 0;

		status = STATE_FREE;
	}

	/**
	 * クラス名 : present<br>
	 * 機能 : 描画する<br>
	 * 入力 : SpriteBatcher batcher : 描画クラス<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：batcher : 描画クラス<br>
	 */
	abstract void present(SpriteBatcher batcher);

	abstract void presentOver(SpriteBatcher batcher);

	/**
	 * クラス名 : update<br>
	 * 機能 : 更新する<br>
	 * 入力 : Player player : プレイヤー<br>
	 * : List<HamBaseObject> hamList : ハムスターリスト<br>
	 * : float deltaTime : 更新時間<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：player : プレイヤー<br>
	 * : hamList : ハムスターリスト<br>
	 * : deltaTime : 更新時間<br>
	 */
	protected void update(Player player, List<HamBaseObject> hamList,
			float deltaTime) {
		// Both timers only grow here; subclasses reset them as needed.
		stateTime += deltaTime;
		actionTime += deltaTime;
	}

	/**
	 * クラス名 : setPositionAndScale<br>
	 * 機能 : 座標範囲外を除き倍率設定を行う<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	protected void setPositionAndScale() {
		/* 仮倍率設定とY位置設定 */
		currentScale = 0.9f + ((screen.screenHeight - currentPosition.y) * 0.3f / screen.screenHeight);

		/* 横X位置が範囲外の場合は位置をずらす */
		if (currentPosition.x - (baseWidth * 0.8f * currentScale) / 2 < 0) {// 左
			// Clamping uses 80% of the scaled width, matching the hit box set below, so up to 10%
			// of the drawn image may hang off each edge.
			currentPosition.x = (baseWidth * 0.8f * currentScale) / 2;
		} else if (screen.screenWidth < currentPosition.x + (baseWidth * 0.8f * currentScale) / 2) {// 右
			currentPosition.x = screen.screenWidth
					- (baseWidth * 0.8f * currentScale) / 2;
		}

		/* もう一度倍率設定とY位置を再設定 */
		if (currentPosition.y - (baseHeight * 0.8f * currentScale) / 2 < 0) {// 上
			currentPosition.y = (baseHeight * 0.8f * currentScale) / 2;
			// The scale depends on y, so it is recomputed after y is clamped. The x clamp above
			// still uses the earlier scale.
			currentScale = 0.9f + ((screen.screenHeight - currentPosition.y) * 0.3f / screen.screenHeight);
		} else if (screen.screenHeight * 0.8f < currentPosition.y) {// 下
			currentPosition.y = screen.screenHeight * 0.8f;
			// At y = 0.8 * screenHeight the scale is 0.9 + 0.2 * 0.3 = 0.96. The scale runs from
			// 0.9 at y = screenHeight up to 1.2 at y = 0, so lower y draws larger.
			currentScale = 0.9f + ((screen.screenHeight - currentPosition.y) * 0.3f / screen.screenHeight);
		}

		/* 画像設定 */
		image.setxywh(currentPosition.x, currentPosition.y, baseWidth * currentScale, baseHeight * currentScale);
		// The hit area is 80% of the drawn size in each direction, so touches near the image
		// border miss.
		image.setHitwh(image.getw() * 0.8f, image.geth() * 0.8f);
	}

	/**
	 * クラス名 : setPosition<br>
	 * 機能 : 座標範囲外範囲無視版 <br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	protected void setPosition() {
		/* 仮倍率設定とY位置設定 */
		currentScale = 0.9f + ((screen.screenHeight - currentPosition.y) * 0.3f / screen.screenHeight);

		/* 画像設定 */
		image.setxywh(currentPosition.x, currentPosition.y, baseWidth
				* currentScale, baseHeight * currentScale);
		// This is the same scaling as setPositionAndScale but without clamping, so callers must
		// keep the position on screen themselves.
		image.setHitwh(image.getw() * 0.8f, image.geth() * 0.8f);
	}

	/** クラス名 : touchDownAction　機能 : タッチされたときのアクション */
	protected void touchDownAction() {
	}

	/** クラス名 : touchMoveAction　機能 : ムーブされたときのアクション */
	protected void touchMoveAction() {
	}

	/** クラス名 : touchUpAction　機能 : リリースされたときのアクション */
	protected void touchUpAction() {
	}

	/** クラス名 : touchNoAction　機能 : タッチされていないときのアクション */
	protected void touchNoAction() {
	}

	/** クラス名 : catchedAction　機能 : キャッチされたときのアクション */
	protected void catchedAction() {
		// Half alpha marks the held state while the object is being dragged; releasedAction
		// restores full alpha.
		status = STATE_HANGED;
		image.setAlpha(0.5f);
	}

	/** クラス名 : moveHamObject 機能 : アイテム移動インベントリー */
	protected void moveHamObject() {
	}

	/** クラス名 : releasedAction　機能 : リリースされたときのアクション */
	protected void releasedAction() {
		status = STATE_FREE;
		image.setAlpha(1.0f);
	}

	/**
	 * クラス名 : setDrawMeter<br>
	 * 機能 : メータの表示時間を設定する<br>
	 * 入力 : float drawTime : 表示時間<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：drawTime : 表示時間<br>
	 */
	protected void setDrawMeter(float drawTime) {
		restMeterTime = drawTime;
	}

	/**
	 * クラス名 : presentMeter<br>
	 * 機能 : メータの残り表示時間を減らす（描画は行わない）<br>
	 * 入力 : SpriteBatcher batcher : 描画クラス<br>
	 * : int Max<br>
	 * : int Current<br>
	 * : int col 色<br>
	 * : int place 表示位置<br>
	 * : float drawTime 表示時間<br>
	 * : float deltaTime 更新時間<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：batcher : 描画クラス<br>
	 * : Max :<br>
	 * : Current :<br>
	 * : col : 色<br>
	 * : place : 表示位置<br>
	 * : drawTime : 表示時間<br>
	 * : deltaTime : 更新時間<br>
	 */
	protected void presentMeter(SpriteBatcher batcher, int Max, int Current,
			int col, int place, float drawTime, float deltaTime) {
		// This only counts the remaining display time down and draws nothing. The time can end
		// slightly below zero, and it then stops changing.
		if (restMeterTime > 0.0f) {
			restMeterTime -= deltaTime;
		}
	}

	/**
	 * クラス名 : isHit<br>
	 * 機能 : ヒット判定を行う<br>
	 * 入力 : float x : ｘ座標位置<br>
	 * 　　　 : float y : ｙ座標位置<br>
	 * 出力 : なし<br>
	 * 返値 : boolean : true false<br>
	 * 行kdf : <br>
	 * パラメータ：x : ｘ座標位置<br>
	 * : y : ｙ座標位置<br>
	 */
	public boolean isHit(float x, float y) {
		// The test uses the reduced hit size set in setPosition or setPositionAndScale, not the
		// full drawn size.
		return image.isHit(x, y);
	}

	/**
	 * クラス名 : savePosition<br>
	 * 機能 : 座標を保存する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	abstract void savePosition();

	/**
	 * クラス名 : dispose<br>
	 * 機能 : クリーン作業を行う<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	abstract void dispose();

	/**
	 * クラス名 : getCurrentX<br>
	 * 機能 : 現在のｘ座標位置を返す<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : float : ｘ座標位置<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public float getCurrentX() {
		return currentPosition.x;
	}

	/**
	 * クラス名 : setCurrentX<br>
	 * 機能 : 現在のｘ座標位置を設定する<br>
	 * 入力 : float currentX : ｘ座標位置<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：currentX : ｘ座標位置<br>
	 */
	public void setCurrentX(float currentX) {
		// This only moves the stored position. The image does not follow until setPosition or
		// setPositionAndScale is called.
		this.currentPosition.x = currentX;
	}

	/**
	 * クラス名 : getCurrentY<br>
	 * 機能 : 現在のｙ座標位置を返す<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : float : ｙ座標位置<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public float getCurrentY() {
		return currentPosition.y;
	}

	/**
	 * クラス名 : setCurrentY<br>
	 * 機能 : 現在のｙ座標位置を設定する<br>
	 * 入力 : float currentY : ｙ座標位置<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：currentY : ｙ座標位置<br>
	 */
	public void setCurrentY(float currentY) {
		this.currentPosition.y = currentY;
	}

	/**
	 * クラス名 : getCurrentItem<br>
	 * 機能 : 現在のアイテム情報を取得する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : ItemDto : アイテム情報<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public ItemDto getCurrentItem() {
		return currentItem;
	}

	/**
	 * クラス名 : setCurrentItem<br>
	 * 機能 : 現在のアイテム情報を設定する<br>
	 * 入力 : ItemDto item : アイテム情報<br>
	 * :  UserItemDto userItem : ユーザーアイテム情報　 <br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：item : アイテム情報<br>
	 * : userItem : ユーザーアイテム情報<br>
	 */
	public void setCurrentItem(ItemDto item, UserItemDto userItem) {
		// Both values are replaced before setCurrentImage runs, because the subclass chooses the
		// image from currentItem.
		this.currentItem = item;
		this.currentUserItem = userItem;
		setCurrentImage();
	}

	/**
	 * クラス名 : setCurrentImage<br>
	 * 機能 : アイテム情報からイメージを設定する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	abstract void setCurrentImage();

	/**
	 * クラス名 : getCurrentImage<br>
	 * 機能 : 現在のイメージを取得する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : TextureRegion : テクスチャー情報<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public TextureRegion getCurrentImage() {
		return currentRegion;
	}

	/**
	 * クラス名 : setFlipHorizontal<br>
	 * 機能 : ハムスターの向きを変える<br>
	 * 入力 : int isFlipHorizontalData : 横塗り替え確認データ<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：isFlipHorizontalData : 横塗り替え確認データ<br>
	 */
	public void setFlipHorizontal(int isFlipHorizontalData) {
		// The field and the image are updated together so the saved facing matches what is drawn.
		isFlipHorizontal = isFlipHorizontalData;
		image.setFlipHorizontal(isFlipHorizontalData);
	}

	/**
	 * クラス名 : getFlipHorizontal<br>
	 * 機能 : ハムスターの向きを取得する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : int : 横塗り替え確認データ<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public int getFlipHorizontal() {
		return isFlipHorizontal;
	}
}
