/*
 * An IllegalStateException with one fixed message and no constructor arguments; the text names two
 * calls for completing or recording onboarding answers.
 */
package de.garlavio.sdk.headless.domain.model

class OnboardingQuestionnaireException :
    IllegalStateException(
        "On boarding questionnaire hasn't been completed..\n" +
                "Only one measurement could be passes without questionnaire.\n" +
                "Call GarlavioSDKVisual.presentOnBoardingQuestionnaire(context: Context),\n" +
                "or record onboarding answers manually: GarlavioSDKHeadless.saveOnboardingQuestionnaire(answers: OnBoardingQuestionnaireAnswersModel)"
    )
