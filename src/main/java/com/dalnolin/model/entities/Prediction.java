package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.PredictionStatus;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

/**
 * The current prediction question of a match.
 */
public class Prediction extends SerializableEntity implements Entity {
    private Long id;
    private Long predictionId;
    private String matchServerId;
    private int currentPlayers;
    private int totalPlayers;
    private String description;
    private int duration;
    private int indexQuestion;
    private int totalQuestions;
    private int prize;
    private PredictionStatus status;
    private DateTime dateTime;

    private List<PredictionAnswer> answers;

    private List<MyAnswerPredictions> myAnwers;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PredictionDao myDao;

    public Prediction() {
    }

    public Prediction(Long id) {
        this.id = id;
    }

    public Prediction(Long id, Long predictionId, String matchServerId, int currentPlayers, int totalPlayers, String description, int duration, int indexQuestion, int totalQuestions, int prize, PredictionStatus status, DateTime dateTime) {
        this.id = id;
        this.predictionId = predictionId;
        this.matchServerId = matchServerId;
        this.currentPlayers = currentPlayers;
        this.totalPlayers = totalPlayers;
        this.description = description;
        this.duration = duration;
        this.indexQuestion = indexQuestion;
        this.totalQuestions = totalQuestions;
        this.prize = prize;
        this.status = status;
        this.dateTime = dateTime;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPredictionId() {
        return predictionId;
    }

    public void setPredictionId(Long predictionId) {
        this.predictionId = predictionId;
    }

    public String getMatchServerId() {
        return matchServerId;
    }

    public void setMatchServerId(String matchServerId) {
        this.matchServerId = matchServerId;
    }

    public int getCurrentPlayers() {
        return currentPlayers;
    }

    public void setCurrentPlayers(int currentPlayers) {
        this.currentPlayers = currentPlayers;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIndexQuestion() {
        return indexQuestion;
    }

    public void setIndexQuestion(int indexQuestion) {
        this.indexQuestion = indexQuestion;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public PredictionStatus getStatus() {
        return status;
    }

    public void setStatus(PredictionStatus status) {
        this.status = status;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PredictionAnswer> getAnswers() {
        if (answers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PredictionAnswerDao targetDao = daoSession.getPredictionAnswerDao();
            List<PredictionAnswer> answersNew = targetDao._queryPrediction_Answers(predictionId);
            synchronized (this) {
                if (answers == null) {
                    answers = answersNew;
                }
            }
        }
        return answers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnswers() {
        answers = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MyAnswerPredictions> getMyAnwers() {
        if (myAnwers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MyAnswerPredictionsDao targetDao = daoSession.getMyAnswerPredictionsDao();
            List<MyAnswerPredictions> myAnwersNew = targetDao._queryPrediction_MyAnwers(predictionId);
            synchronized (this) {
                if (myAnwers == null) {
                    myAnwers = myAnwersNew;
                }
            }
        }
        return myAnwers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMyAnwers() {
        myAnwers = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPredictionDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
