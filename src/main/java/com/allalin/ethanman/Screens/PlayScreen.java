/*
 * Each render first updates: the Hud counts down, Ethan moves, every overlapped item is removed
 * for 100 points, and an empty list sets the shared win flag. Once won, Ethan stops and winTime
 * grows until WIN_DELAY, when WinGame opens; if the Hud reports time up first, the chapter list
 * comes back instead. The world view is the same 400x208 area as the other screens' stages.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.Scenes.Hud;

/**
 * One chapter: Ethan collects the chapter's items before the Hud's countdown runs out. He walks
 * toward the touched point, or with the arrow keys.
 */
public class PlayScreen extends ScreenAdapter {
    /**
     * Side of Ethan's square and of each item's, in world units; SPEED is in world units a second.
     */
    private static final float SIZE = 25;
    private static final float SPEED = 100;
    /**
     * Seconds the win label shows before WinGame.
     */
    private static final float WIN_DELAY = 2;

    private Game game;
    private int chapter;
    private Viewport viewport;
    private Hud hud;
    private Texture ethanTexture, itemTexture;
    private Rectangle ethan;
    /**
     * The items not yet collected, at the same places in every chapter.
     */
    Array<Rectangle> items = new Array<Rectangle>();
    /**
     * Seconds since the win; stays 0 until then.
     */
    private float winTime;

    public PlayScreen(EthanMan game, int chapter){
        this.game=game;
        this.chapter=chapter;
        // A chapter won before would otherwise freeze this countdown.
        EthanMan.win=false;
        viewport= new FitViewport(400, 208, new OrthographicCamera());
        hud = new Hud(EthanMan.batch, chapter);
        Gdx.input.setInputProcessor(hud.stage);

        ethanTexture = new Texture("ethan_man_launcher.png");
        // Chapter must be 1 to 5 here, or the picture index is out of range.
        itemTexture = new Texture(GameChapters.PICTURES[chapter - 1]);
        ethan = new Rectangle(20, 20, SIZE, SIZE);
        items.add(new Rectangle(120, 40, SIZE, SIZE));
        items.add(new Rectangle(220, 110, SIZE, SIZE));
        items.add(new Rectangle(320, 50, SIZE, SIZE));
    }

    /**
     * A touch gives a step toward the touched point, capped at SPEED*dt, so Ethan's centre never
     * overshoots it: at dt 0.1 the cap is 10 units, and a point 6 units away is reached in one
     * step. Arrow keys then add full-speed steps on top of that, so a touch plus a key can go past
     * the cap.
     */
    private void move(float dt) {
        Vector2 step = new Vector2();
        if (Gdx.input.isTouched()) {
            // unproject turns screen pixels, y down, into world units, y up, through this
            // viewport's camera.
            Vector3 target = viewport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
            Vector2 center = ethan.getCenter(new Vector2());
            step.set(target.x - center.x, target.y - center.y).limit(SPEED * dt);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) step.x -= SPEED * dt;
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) step.x += SPEED * dt;
        if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) step.y -= SPEED * dt;
        if (Gdx.input.isKeyPressed(Input.Keys.UP)) step.y += SPEED * dt;
        ethan.setPosition(ethan.x + step.x, ethan.y + step.y);
    }

    public void update(float dt) {
        hud.update(dt);
        // After a win only the delay counts: Ethan no longer moves or collects.
        if (EthanMan.win) {
            winTime += dt;
            return;
        }
        move(dt);
        // Walks backward so that removeIndex never shifts an item that is yet to be checked.
        for (int i = items.size - 1; i >= 0; i--) {
            if (items.get(i).overlaps(ethan)) {
                items.removeIndex(i);
                Hud.addScore(100);
            }
        }
        // Runs only once: from the next frame on, the win check above returns first.
        if (items.isEmpty()) {
            EthanMan.win = true;
            hud.setWinLabel("YOU WIN!");
        }
    }

    @Override
    public void render(float delta) {
        update(delta);
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        EthanMan.batch.setProjectionMatrix(viewport.getCamera().combined);
        EthanMan.batch.begin();
        for (Rectangle item : items) EthanMan.batch.draw(itemTexture, item.x, item.y, item.width, item.height);
        EthanMan.batch.draw(ethanTexture, ethan.x, ethan.y, ethan.width, ethan.height);
        EthanMan.batch.end();
        hud.stage.draw();

        // The delay is checked before time-up, so once it has run out WinGame opens whatever the
        // Hud reports; with 1-second frames that is the second render after the win.
        if (winTime >= WIN_DELAY) {
            game.setScreen(new WinGame(game, chapter));
            dispose();
        } else if (hud.isTimeUp()) {
            game.setScreen(new GameChapters((EthanMan) game));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Centred, so the world spans 0..400 and 0..208 as the stages' do.
        viewport.update(width,height,true);
        hud.stage.getViewport().update(width,height);
    }

    @Override
    public void dispose() {
        hud.dispose();
        ethanTexture.dispose();
        itemTexture.dispose();
    }
}
