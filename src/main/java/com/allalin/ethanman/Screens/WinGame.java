/*
 * Shows a full-screen picture picked by the finished level, then after a delay lays a column of
 * three image buttons over it. Touch listeners on the buttons only set boolean flags, and render
 * reads those flags each frame. Replay starts a new PlayScreen for the same chapter, back opens
 * GameChapters and main menu opens EthanManMenu, and each choice disposes this screen's stage,
 * textures and font. The stage becomes the input processor in the constructor, so the buttons
 * respond as soon as they are added.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;

public class WinGame implements Screen {

    /**
     * Set from the button listeners and acted on in the next render call, so screen changes never
     * happen inside input handling.
     */
    boolean play = false;
    boolean chapters = false;
    boolean menu = false;

    // Constants
    private final int BUTTON_WIDTH = 100;
    private final int BUTTON_HEIGHT = 25;

    /**
     * Frame counter for the button delay; it is counted in frames, not seconds.
     */
    private int time = 0;

    // Game elements
    private Game game;
    private int chapter;

    // Layout elements
    private Viewport viewport;
    private Stage stage;
    private Table table;

    // Win images
    private String winImagePath;
    private Image winImage;

    // Buttons
    Image back, mainMenu, replay;
    private Texture backTexture, mainMenuTexture, replayTexture, winImageTexture;
    private BitmapFont font;

    public WinGame(Game game, int level) {
        this.game = game;
        this.chapter = level;

        // Camera and viewport setup
        viewport = new FitViewport(400, 208, new OrthographicCamera());

        // Stage setup
        stage = new Stage(viewport, EthanMan.batch);
        Gdx.input.setInputProcessor(stage);  // Enable input processing

        // Table setup
        font = new BitmapFont();
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);
        table = new Table();
        table.center().left();
        table.setFillParent(true);

        // Set win image based on chapter
        if (level == 1) winImagePath = "win_images/author.jpg";
        if (level == 2) winImagePath = "win_images/engineer.jpg";
        if (level == 3) winImagePath = "win_images/chef.jpg";
        if (level == 4) winImagePath = "win_images/football.jpg";
        if (level == 5) winImagePath = "win_images/superhero.jpg";

        // Load buttons
        backTexture = new Texture("game_over_back.png");
        back = new Image(backTexture);
        back.setSize(BUTTON_WIDTH, BUTTON_HEIGHT);

        mainMenuTexture = new Texture("main_menu.png");
        mainMenu = new Image(mainMenuTexture);
        mainMenu.setSize(BUTTON_WIDTH, BUTTON_HEIGHT);

        replayTexture = new Texture("play_again.png");
        replay = new Image(replayTexture);
        replay.setSize(BUTTON_WIDTH, BUTTON_HEIGHT);

        // Add buttons to the table layout
        table.padLeft(-200);  // Keeping the table on the left side

        table.add().expandX();  // This cell will expand to fill remaining space
        table.row();

        table.add(replay).size(BUTTON_WIDTH, BUTTON_HEIGHT).expandX().padTop(10);
        table.row();

        table.add(back).size(BUTTON_WIDTH, BUTTON_HEIGHT).padTop(15);
        table.row();

        table.add(mainMenu).size(BUTTON_WIDTH, BUTTON_HEIGHT).padTop(15);

        // Add listeners to buttons
        replay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                play = true;
                return true; // Consume the event
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        mainMenu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                menu = true;
                return true; // Consume the event
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true is what makes the stage deliver the matching touchUp, where this
                // button acts if the touch ends over it.
                return true; // Consume the event
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // touchUp arrives even if the touch is released elsewhere, so hit, using
                // coordinates local to the button, confirms the release is still over it.
                if (back.hit(x, y, true) != null) chapters = true;
            }
        });

        // Initialize win image and add it to the stage
        winImageTexture = new Texture(winImagePath);
        winImage = new Image(winImageTexture);
        winImage.setSize(400, 208);
        stage.addActor(winImage);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(43 / 255f, 67 / 255f, 101 / 255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();

        // Show the buttons once, after a short delay
        if (time <= 150) time++;
        if (time == 150) stage.addActor(table);

        // Replay is checked first, then back, then main menu. A screen change disposes this screen
        // right after setScreen has switched away from it.
        if (play) {
            game.setScreen(new PlayScreen((EthanMan) game, chapter));
            dispose();
        }
        if (chapters) {
            game.setScreen(new GameChapters((EthanMan) game));
            dispose();
        }
        if (menu) {
            game.setScreen(new EthanManMenu((EthanMan) game));
            dispose();

        }


    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport needs updating because the table fills its parent stage and lays
        // itself out again from the new size.
        viewport.update(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Dispose of resources
        stage.dispose();
        // Disposing the stage does not free these textures, so each one is disposed here along
        // with the font.
        backTexture.dispose();
        mainMenuTexture.dispose();
        replayTexture.dispose();
        winImageTexture.dispose();
        font.dispose();
    }
}
