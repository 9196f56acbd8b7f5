/*
 * Builds a heads-up display on its own 400x208 stage showing a launcher image, the chapter number,
 * a three-digit countdown, a six-digit score and a win message. update is fed frame deltas; it
 * adds them up and, once a full second has built up, takes one off the countdown unless time is
 * already up or EthanMan.win is set. The score and its label are static, so addScore writes to
 * whichever Hud was built last, and every new Hud resets the score to zero.
 */
package com.allalin.ethanman.Scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;

public class Hud implements Disposable {
    public Stage stage;
    private Viewport viewport;
    /**
     * Starts at 80 and is shown padded to three digits, so 80 reads "080".
     */
    private Integer worldTimer;
    /**
     * Seconds gathered since the last tick; it is set back to 0 on each tick, so any part beyond
     * one second is dropped.
     */
    private float timeCount;
    private boolean timeUp;
    private static Integer score;

    private Texture ethanTexture;
    private Label countdownLabel,timeLabel,levelLabel,winLabel,ethanLabel,chapterLabel;
    /**
     * Static so that addScore, itself static, can reach the label without a Hud reference.
     */
    static Label scoreLabel;
    public boolean isTimeUp() {
        return timeUp;
    }
    public Hud(SpriteBatch sb,int chapter){
        worldTimer = 80;
        timeCount = 0;
        score = 0;

        // Lays out in fixed 400x208 virtual units and scales that box to the screen.
        viewport = new FitViewport(400, 208, new OrthographicCamera());

        stage = new Stage(viewport,sb);

        Table table = new Table();
        table.top();
        table.setFillParent(true);

        // Every label gets its own BitmapFont, which is why dispose frees one font per label.
        countdownLabel = new Label(String.format("%03d", worldTimer), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        scoreLabel = new Label(String.format("%06d",score),new Label.LabelStyle(new BitmapFont(),Color.WHITE));
        timeLabel = new Label( "", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        levelLabel = new Label( "", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        chapterLabel = new Label("CHAPTER - "+chapter,new Label.LabelStyle(new BitmapFont(),Color.WHITE));
        ethanLabel = new Label("ETHAN MAN",new Label.LabelStyle(new BitmapFont(),Color.WHITE));
        chapterLabel.setFontScale(0.8f);
        winLabel = new Label( "", new Label.LabelStyle(new BitmapFont(), Color.GREEN));

        ethanTexture = new Texture("ethan_man_launcher.png");
        Image ethan = new Image(ethanTexture);
        // Row one holds the image, chapter and countdown; row two holds the score and two empty
        // labels; row three centres winLabel between two empty cells.
        table.add(ethan).size(25,25).expandX().padTop(10);
        table.add(chapterLabel).expandX().padTop(10);
        table.add(countdownLabel).expandX().padTop(10);
        table.row();
        table.add(scoreLabel).expandX();
        table.add(levelLabel).expandX();
        table.add(timeLabel).expandX();
        table.row().padTop(15);
        table.add().expandX();
        table.add(winLabel).expandX();
        table.add().expandX();

        stage.addActor(table);
    }
    public void update(float dt){
        timeCount += dt;
        // At a steady dt of 0.016 the total passes 1 after about 63 frames, so the timer drops
        // roughly once per second.
        if (timeCount >= 1 && !timeUp && !EthanMan.win ){
            worldTimer--;
            countdownLabel.setText(String.format("%03d",worldTimer));

            timeCount = 0;
        }
        // Checked every frame; once the timer goes below 10 the countdown turns red and nothing
        // here sets it back.
        if (worldTimer < 10){
            countdownLabel.setColor(1, 0, 0, 1);
        }
        // Once timeUp is set, the test above blocks further ticks, so the timer stays at 0.
        if (worldTimer == 0){
            timeUp = true;
        }

    }

    /**
     * Needs a Hud to have been built first, since score and scoreLabel are only set in the
     * constructor.
     */
    public static void addScore(int value){
        score += value;
        scoreLabel.setText(String.format("%06d", score));
        scoreLabel.setColor(0, 0, 1, 1);
    }
    public void setWinLabel(String text){
        winLabel.setText(text);
    }
    @Override
    public void dispose() {
        stage.dispose();
        ethanTexture.dispose();
        for (Label label : new Label[]{countdownLabel, scoreLabel, timeLabel, levelLabel, chapterLabel, ethanLabel, winLabel})
            label.getStyle().font.dispose();

    }
}
